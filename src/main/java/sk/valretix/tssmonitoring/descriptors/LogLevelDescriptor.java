/*
 * Wraps a log level string, and the JsonAdapter annotation makes Gson write it as a bare JSON
 * string, for example "debug" instead of {"level":"debug"}.
 */
package sk.valretix.tssmonitoring.descriptors;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

@com.google.gson.annotations.JsonAdapter(LogLevelDescriptor.Serializer.class)
public class LogLevelDescriptor {

    private String level;

    public LogLevelDescriptor(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    static class Serializer implements JsonSerializer<LogLevelDescriptor> {

        @Override
        public JsonElement serialize(LogLevelDescriptor src, Type typeOfSrc, JsonSerializationContext context) {
            // A null tree from a JsonSerializer is written by Gson as JSON null, and this check
            // keeps a null level away from the JsonPrimitive constructor, which rejects null.
            if (src.level == null) {
                return null;
            }
            return new JsonPrimitive(src.level);
        }
    }

}
