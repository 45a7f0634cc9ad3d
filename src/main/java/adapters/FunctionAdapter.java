/*
 * Debug list of a unit's functions. Each row loads the icon of the function's actual state through
 * ImageLoader, using the listener fragment's activity. Below the icon it prints the function UUID
 * and, depending on the state resolver type, the state UUID and title. setListener must run before
 * any row with an icon is bound. setFunctions replaces the list without notifying, updateFunctions
 * replaces and notifies, and updateFunction swaps in one entry matched by function id.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.databinding.FunctionItemBinding;

import app.velmetro.UnitLogFragment;

import images.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.model.Units.Function;
import sk.valretix.tssmonitoring.model.Units.State;

public class FunctionAdapter extends BaseAdapter {
    private final String separator = "\n";
    /**
     * Used by reference. updateFunction writes into it with set, so the list passed in must
     * support set.
     */
    private List<Function> functions = new ArrayList();
    private UnitLogFragment listener;

    static class FunctionViewHolder {
        FunctionItemBinding binding;

        FunctionViewHolder(View v) {
            this.binding = FunctionItemBinding.bind(v);
        }
    }

    /**
     * Does not notify; the list shows on the next rebind.
     */
    public void setFunctions(List<Function> functions) {
        this.functions = functions;
    }

    public void setListener(UnitLogFragment listener) {
        this.listener = listener;
    }

    public int getCount() {
        return this.functions.size();
    }

    public Function getItem(int position) {
        return this.functions.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionViewHolder holder;
        View rowView;
        if (convertView != null) {
            rowView = convertView;
            holder = (FunctionViewHolder) convertView.getTag();
        } else {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_function_debug, parent, false);
            holder = new FunctionViewHolder(rowView);
            rowView.setTag(holder);
        }
        Function function = this.functions.get(position);
        // The icon is loaded only when a state and an icon URI exist; otherwise the row shows none.
        if (!(function.getActualState() == null || function.getActualState().getIcon() == null)) {
            // requireActivity throws IllegalStateException if the fragment is not attached.
            ImageLoader.load(this.listener.requireActivity(), Uri.parse(function.getActualState().getIcon()), holder.binding.icon);
        } else {
            // Clearing the image stops a recycled row from keeping the previous function's icon.
            holder.binding.icon.setImageDrawable(null);
        }
        holder.binding.description.setText(buildDescription(function));
        return rowView;
    }

    private StringBuilder buildDescription(Function f) {
        StringBuilder sb = new StringBuilder();
        sb.append("Function UUID: ");
        sb.append(f.getFunctionId().toUpperCase());
        sb.append("\n");
        // "action_result" with an actual state prints that state's id and title. "literal" prints
        // the resolver's id and the title of the first state with the same id, and throws
        // NoSuchElementException if no state matches. Any other type, or "action_result" with no
        // state, prints only the function UUID.
        if (f.getActualState() != null && f.getStateResolver().getType().equals("action_result")) {
            sb.append("State UUID: ");
            sb.append(f.getActualState().getId().toUpperCase());
            sb.append("\n");
            sb.append("Title: ");
            sb.append(f.getActualState().getTitle());
            sb.append("\n");
        } else if (f.getStateResolver().getType().equals("literal")) {
            sb.append("State UUID: ");
            sb.append(f.getStateResolver().getId().toUpperCase());
            sb.append("\n");
            sb.append("Title: ");
            sb.append(((State) f.getStates().stream().filter(s -> isResolvedState(f, (State) s)).findFirst().get()).getTitle());
            sb.append("\n");
        }
        return sb;
    }

    private static boolean isResolvedState(Function f, State s) {
        return f.getStateResolver().getId().equals(s.getId());
    }

    /**
     * Walks the list while counting the index. For example, a match on the third entry sets index
     * 2. Only the first match is replaced; with no match the list is unchanged, and the adapter
     * still notifies.
     */
    public void updateFunction(Function f) {
        Iterator<Function> iter = this.functions.iterator();
        int i = 0;
        while (true) {
            if (!iter.hasNext()) {
                break;
            } else if (iter.next().getFunctionId().equals(f.getFunctionId())) {
                this.functions.set(i, f);
                break;
            } else {
                i++;
            }
        }
        notifyDataSetChanged();
    }

    public void updateFunctions(List<Function> functionList) {
        this.functions = functionList;
        notifyDataSetChanged();
    }
}
