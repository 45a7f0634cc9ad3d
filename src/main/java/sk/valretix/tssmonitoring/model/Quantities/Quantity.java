/*
 * Models one quantity entry and the Gson deserializer that builds it. The deserializer maps the
 * plain fields by reflection, then replaces the title with the one nested under quantitys_lang.
 * QuantitiesResponse holds a list of these entries.
 */
package sk.valretix.tssmonitoring.model.Quantities;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class Quantity {

    @SerializedName("pk_quantity_id")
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

    protected void setTitle(String title) {
        this.title = title;
    }

    public static class QuantityDeserializer implements JsonDeserializer<Quantity> {
        @Override
        public Quantity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A plain Gson with no registered adapters fills Id, shortcut and any top-level title.
            // Using it rather than the context keeps this deserializer from being called again on
            // the same element.
            Quantity quantity = new Gson().fromJson(json, Quantity.class);

            // Throws if json is not an object or has no quantitys_lang object with a title. When
            // both are present, the nested title replaces any top-level one.
            String title = json.getAsJsonObject().getAsJsonObject("quantitys_lang").get("title").getAsString();
            quantity.setTitle(title);

            return quantity;
        }
    }

    @Override
    public String toString() {
        return "Currency{" +
                "Id='" + Id + '\'' +
                ", shortcut='" + shortcut + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
