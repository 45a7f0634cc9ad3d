/*
 * Represents one fuel card transaction and serves both JSON parsing and list diffing.
 * FuelingDeserializer lets a fresh Gson fill the annotated fields, then sets dateTime from the
 * date_timestamp_ts string of epoch seconds. DIFF_CALLBACK treats two entries as the same item
 * when their pkFuelCardsDataId values match. It treats their contents as unchanged only when
 * equals holds, which compares every field, including dateTime.
 */
package sk.valretix.tssmonitoring.model.Fuelings;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Fueling {
    @SerializedName("pk_fuel_cards_data_id")
    private String pkFuelCardsDataId;
    @SerializedName("products_lang_title")
    private String productsLangTitle;
    private Double price;
    @SerializedName("currencys_shortcut")
    private String currencysShortcut;
    private Double quantity;
    @SerializedName("quantitys_shortcut")
    private String quantitysShortcut;
    /**
     * Only set through setDateTime in the code shown; getDateTime throws NullPointerException
     * while it is null.
     */
    private ZonedDateTime dateTime;


    public static final DiffUtil.ItemCallback<Fueling> DIFF_CALLBACK = new DiffUtil.ItemCallback<Fueling>() {

        @Override
        public boolean areContentsTheSame(Fueling oldItem, Fueling newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Fueling oldItem, Fueling newItem) {
            // Two null ids count as the same item, because Objects.equals treats two nulls as
            // equal.
            return Objects.equals(oldItem.getPkFuelCardsDataId(), newItem.getPkFuelCardsDataId());
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Fueling fueling = (Fueling) o;
        // Price and quantity are boxed Doubles compared with equals, so NaN matches NaN while 0.0
        // and -0.0 differ. ZonedDateTime.equals also compares the zone, so the same instant stored
        // in two zones counts as a content change.
        return Objects.equals(pkFuelCardsDataId, fueling.pkFuelCardsDataId) &&
                Objects.equals(productsLangTitle, fueling.productsLangTitle) &&
                Objects.equals(price, fueling.price) &&
                Objects.equals(currencysShortcut, fueling.currencysShortcut) &&
                Objects.equals(quantity, fueling.quantity) &&
                Objects.equals(quantitysShortcut, fueling.quantitysShortcut) &&
                Objects.equals(dateTime, fueling.dateTime);
    }

    @Override
    public String toString() {
        return "Fueling{" +
                "pkFuelCardsDataId='" + pkFuelCardsDataId + '\'' +
                ", productsLangTitle='" + productsLangTitle + '\'' +
                ", price=" + price +
                ", currencysShortcut='" + currencysShortcut + '\'' +
                ", quantity=" + quantity +
                ", quantitysShortcut='" + quantitysShortcut + '\'' +
                ", dateTime='" + dateTime + '\'' +
                '}';
    }

    public String getCurrencysShortcut() {
        return currencysShortcut;
    }

    public ZonedDateTime getDateTime() {
        // Converts on each call to the device's current default zone; the instant is kept and only
        // the offset and clock fields change. Example: 12:00Z read under a +01:00 default returns
        // 13:00+01:00.
        return dateTime.withZoneSameInstant(ZoneId.systemDefault());
    }

    public String getPkFuelCardsDataId() {
        return pkFuelCardsDataId;
    }

    public Double getPrice() {
        return price;
    }

    public String getProductsLangTitle() {
        return productsLangTitle;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getQuantitysShortcut() {
        return quantitysShortcut;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects always share a hash.
        return Objects.hash(pkFuelCardsDataId, productsLangTitle, price, currencysShortcut, quantity, quantitysShortcut, dateTime);
    }

    public void setDateTime(ZonedDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public static class FuelingDeserializer implements JsonDeserializer<Fueling> {

        @Override
        public Fueling deserialize(JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context) {
            // A new Gson is used instead of the context, which keeps this deserializer from being
            // re-entered. The timestamp line after it throws NullPointerException if
            // date_timestamp_ts is missing, and NumberFormatException if the string is not a whole
            // number.
            Fueling fueling = new Gson().fromJson(json, Fueling.class);
            // the timestamp arrives as epoch seconds in a string
            fueling.setDateTime(ZonedDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(json.getAsJsonObject().get("date_timestamp_ts").getAsString())), ZoneId.systemDefault()));
            return fueling;
        }
    }
}
