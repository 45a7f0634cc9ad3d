/*
 * Lists modules with a title and an icon, and the app mode decides which modules appear. In
 * "online" mode every module gets its own row; in any other mode only the last module is shown, as
 * a single row. A module with a non-empty icon string has that icon loaded by Glide, which falls
 * back to the bundled icon_module drawable if the load fails; a module without one gets that
 * drawable directly. setModules only stores the list and does not notify observers.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.databinding.ArrowRowBinding;

import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.UserInfo.Module;

public class ModuleAdapter extends BaseAdapter {

  private List<Module> modules;
  private BaseApp app;

  public ModuleAdapter(BaseApp app) {
    this.app = app;
  }

  /**
   * setModules must be called before the list asks for its count. Otherwise modules is null and
   * this throws. Offline mode reports one row, or none when the list is empty.
   */
  @Override
  public int getCount() {
    // The mode is read on every call, so a mode change alters both the row count and which module
    // a position returns. With three modules, online gives 3 rows and any other mode gives 1.
    if (app.getMode().getValue().equals("online")) {
      return modules.size();
    } else {
      return Math.min(modules.size(), 1); // only the last module
    }
  }

  @Override
  public Module getItem(int position) {
    if (app.getMode().getValue().equals("online")) {
      return modules.get(position);
    } else {
      // The position is ignored here: with three modules, position 0 returns the third one.
      return modules.get(modules.size() - 1);
    }
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Module module = getItem(position);
    ModuleViewHolder holder;
    if (convertView != null) {
      holder = (ModuleViewHolder) convertView.getTag();
    } else {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_module, parent, false);
      holder = new ModuleViewHolder(convertView);
      convertView.setTag(holder);
    }

    holder.binding.text.setText(module.getTitle());

    //loading and setting icon
    if (module.getUrl() != null) {
      if (module.getIcon() != null && !module.getIcon().isEmpty()) {
        // loads icon with Glide
        loadIcon(parent, module, holder);
      } else {
        // default icon
        holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(parent.getResources(), R.drawable.icon_module, null));
      }

    } else {
      // loads icon with Glide
      if (module.getIcon() != null && !module.getIcon().isEmpty()) {
        loadIcon(parent, module, holder);
      } else {
        // default icon
        holder.binding.icon.setImageDrawable(ResourcesCompat.getDrawable(parent.getResources(), R.drawable.icon_module, null));
      }
    }
    return convertView;
  }

  private void loadIcon(ViewGroup parent, Module module, ModuleViewHolder holder) {
    // Loading into the same ImageView replaces any earlier Glide request on it, so a recycled row
    // does not later show the previous module's icon.
    Glide.with(parent.getContext())
        .load(module.getIcon())
        .listener(
            new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The placeholder load is posted to the view's queue so it starts outside the
                // failing request's callback. Returning false lets Glide carry on with its normal
                // failure handling.
                holder.binding.icon.post(() -> loadPlaceholder(parent, holder));
                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide put the loaded drawable into the ImageView itself.
                return false;
              }
            }
        )
        .into(holder.binding.icon);
  }

  private static void loadPlaceholder(ViewGroup parent, ModuleViewHolder holder) {
    Glide.with(parent.getContext()).load(R.drawable.icon_module).into(holder.binding.icon);
  }

  public void setModules(List<Module> items) {
    // The list is stored by reference, and the rows change only when the list view next asks the
    // adapter.
    this.modules = items;
  }


  static class ModuleViewHolder {
    ArrowRowBinding binding;

    ModuleViewHolder(View view) {
      binding = ArrowRowBinding.bind(view);
    }
  }
}
