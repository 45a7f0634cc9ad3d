/*
 * RecyclerView adapter for fueling records. Lists pass through an AsyncListDiffer that uses
 * Fueling.DIFF_CALLBACK, and both the item count and binding read the differ's current list. Each
 * row shows the date, quantity with unit, price with currency, the product title and a day label:
 * today, yesterday or the weekday name.
 */
package adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FuelingItemBinding;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.model.Fuelings.Fueling;

public class FuelingAdapter extends RecyclerView.Adapter<FuelingAdapter.FuelingViewHolder> {
    /**
     * Raw type, so items read from its current list must be cast to Fueling.
     */
    private final AsyncListDiffer differ = new AsyncListDiffer(this, Fueling.DIFF_CALLBACK);

    static class FuelingViewHolder extends RecyclerView.ViewHolder {
        FuelingItemBinding binding;

        public FuelingViewHolder(View itemView) {
            super(itemView);
            this.binding = FuelingItemBinding.bind(itemView);
        }

        void bind(Fueling fueling) {
            // The record id is stored as the row's tag, so it can be read from the view.
            this.itemView.setTag(fueling.getPkFuelCardsDataId());
            Resources res = this.itemView.getContext().getResources();
            // The pattern prints day and month without leading zeros and a four-digit year.
            this.binding.date.setText(fueling.getDateTime().format(DateTimeFormatter.ofPattern("d.M.yyyy")));
            this.binding.quantity.setText(fueling.getQuantity() + " " + fueling.getQuantitysShortcut());
            this.binding.price.setText(fueling.getPrice() + " " + fueling.getCurrencysShortcut());
            this.binding.product.setText(fueling.getProductsLangTitle());
            String label;
            // Compared with the device's current date on each bind. Anything older than yesterday,
            // or in the future, shows the full weekday name in the default locale.
            if (fueling.getDateTime().toLocalDate().equals(LocalDate.now())) {
                label = res.getString(R.string.today);
            } else if (fueling.getDateTime().toLocalDate().equals(LocalDate.now().minusDays(1))) {
                label = res.getString(R.string.yesterday);
            } else {
                label = fueling.getDateTime().format(DateTimeFormatter.ofPattern("EEEE"));
            }
            this.binding.weekday.setText(label);
        }
    }

    /**
     * The differ commits non-trivial lists after diffing in the background, so getCurrentList may
     * still hold the old list right after this call. notifyDataSetChanged also forces a full
     * rebind.
     */
    public void submitList(List<Fueling> list) {
        this.differ.submitList(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public FuelingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FuelingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_velmetro, parent, false));
    }

    @Override
    public void onBindViewHolder(FuelingViewHolder holder, int position) {
        holder.bind((Fueling) this.differ.getCurrentList().get(position));
    }
}
