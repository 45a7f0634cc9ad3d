/*
 * Shows the user's centers and groups as one flat list, taken once from the app's user info. Each
 * row shows the name. Its indicator is shifted right by hierarchy depth and shown only when the
 * item is enabled. The row background comes from darken, which scales a fixed base color brighter
 * at each deeper level.
 */
package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.CenterItemBinding;

import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.UserInfo.Group;
import sk.valretix.tssmonitoring.model.UserInfo.MyCenter;

public class CenterAdapter extends BaseAdapter {
    private final List<Object> items;

    static class CenterViewHolder {
        CenterItemBinding binding;

        CenterViewHolder(View v) {
            this.binding = CenterItemBinding.bind(v);
        }
    }

    public CenterAdapter(BaseApp app) {
        // The list is read once at construction. The adapter does not reload later changes to the
        // user info by itself.
        this.items = app.getUserInfo().getCenterAndGroups();
    }

    /**
     * Does nothing unless the view's layout params support margins. requestLayout is needed so the
     * new margins take effect on a view that was already laid out.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CenterViewHolder holder;
        View rowView;
        if (convertView != null) {
            rowView = convertView;
            holder = (CenterViewHolder) convertView.getTag();
        } else {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_center, parent, false);
            holder = new CenterViewHolder(rowView);
            rowView.setTag(holder);
        }
        // Items that are neither MyCenter nor Group leave a recycled row showing the previous
        // item's content.
        if (getItem(position) instanceof MyCenter) {
            MyCenter center = (MyCenter) getItem(position);
            holder.binding.name.setText(center.getName());
            // The left margin is depth × 50 px, so depth 2 gives 100 px. The right margin is
            // always 50 px.
            setMargins(holder.binding.indicator, center.getHierarchyNumber().intValue() * 50, 0, 50, 0);
            if (center.isEnabled()) {
                holder.binding.indicator.setVisibility(0);
            } else {
                holder.binding.indicator.setVisibility(4);
            }
            // The factor is 1 + 0.1 × depth. Depth 0 keeps the base color, and depth 3 multiplies
            // each channel by 1.3.
            rowView.setBackgroundColor(darken(-10987432, ((float) center.getHierarchyNumber().intValue()) * 0.1f + 1.0f));
        } else if (getItem(position) instanceof Group) {
            Group group = (Group) getItem(position);
            holder.binding.name.setText(group.getName());
            setMargins(holder.binding.indicator, group.getHierarchyNumber().intValue() * 50, 0, 50, 0);
            if (group.isEnabled()) {
                holder.binding.indicator.setVisibility(0);
            } else {
                holder.binding.indicator.setVisibility(4);
            }
            rowView.setBackgroundColor(darken(-10987432, ((float) group.getHierarchyNumber().intValue()) * 0.1f + 1.0f));
        }
        return rowView;
    }

    /**
     * Multiplies red, green and blue by factor, rounds them and caps each at 255, while alpha
     * stays unchanged. With the factors above 1 used here, channels rise, so the color gets
     * lighter. For example, a channel of 100 at factor 1.2 becomes 120, and 230 becomes 276, which
     * is capped to 255.
     */
    public int darken(int color, float factor) {
        int a = Color.alpha(color);
        int r = Math.round(((float) Color.red(color)) * factor);
        int g = Math.round(((float) Color.green(color)) * factor);
        return Color.argb(a, Math.min(r, 255), Math.min(g, 255), Math.min(Math.round(((float) Color.blue(color)) * factor), 255));
    }
}
