/*
 * Models one product entry and the Gson deserializer that builds it. The deserializer maps the
 * plain fields by reflection, then replaces the title with the one nested under products_lang.
 * ProductsResponse holds a list of these entries.
 */
package sk.valretix.tssmonitoring.model.Products;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class Product {
    @SerializedName("pk_product_id")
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

    public static class ProductDeserializer implements JsonDeserializer<Product> {
        @Override
        public Product deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A plain Gson with no registered adapters fills Id, shortcut and any top-level title.
            // Using it rather than the context keeps this deserializer from being called again on
            // the same element.
            Product product = new Gson().fromJson(json, Product.class);

            // Throws if json is not an object or has no products_lang object with a title. When
            // both are present, the nested title replaces any top-level one.
            String title = json.getAsJsonObject().getAsJsonObject("products_lang").get("title").getAsString();
            product.setTitle(title);

            return product;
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
