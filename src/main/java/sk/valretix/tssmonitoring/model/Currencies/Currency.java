/*
 * Models one currency entry. Its nested CurrencyDeserializer lets Gson's normal mapping fill the
 * flat fields, then lifts the title out of a nested "currencys_lang" object because the title is
 * not a top-level key.
 */
package sk.valretix.tssmonitoring.model.Currencies;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class Currency {

    @SerializedName("pk_currency_id")
    private String Id;

    private String shortcut;

    private String title;

    public String getId() {
        return Id;
    }

    public String getShortcut() {
        return shortcut;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reachable only within this package and subclasses; the nested deserializer uses it to add
     * the nested title after the plain parse.
     */
    protected void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Currency{" +
                "Id='" + Id + '\'' +
                ", shortcut='" + shortcut + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public static class CurrencyDeserializer implements JsonDeserializer<Currency> {

        @Override
        public Currency deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A new Gson has no deserializer registered for Currency, so this maps id and shortcut
            // without calling back into this method.
            Currency currency = new Gson().fromJson(json, Currency.class);
            // For example, "currencys_lang":{"title":"T"} gives the title "T".
            currency.setTitle(json.getAsJsonObject().get("currencys_lang").getAsJsonObject().get("title").getAsString());
            return currency;
        }
    }

}
