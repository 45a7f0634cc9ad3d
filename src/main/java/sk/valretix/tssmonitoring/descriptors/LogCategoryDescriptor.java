/*
 * Wraps a log category string, and the JsonAdapter annotation makes Gson write it as a bare JSON
 * string, for example "network" instead of {"category":"network"}.
 */
package sk.valretix.tssmonitoring.descriptors;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

@com.google.gson.annotations.JsonAdapter(LogCategoryDescriptor.Serializer.class)
public class LogCategoryDescriptor {

    private String category;

    public LogCategoryDescriptor(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    static class Serializer implements JsonSerializer<LogCategoryDescriptor> {

        @Override
        public JsonElement serialize(LogCategoryDescriptor src, Type typeOfSrc, JsonSerializationContext context) {
            // A null tree from a JsonSerializer is written by Gson as JSON null, and this check
            // keeps a null category away from the JsonPrimitive constructor, which rejects null.
            if (src.category == null) {
                return null;
            }
            return new JsonPrimitive(src.category);
        }
    }

}
