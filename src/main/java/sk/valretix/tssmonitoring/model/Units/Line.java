package sk.valretix.tssmonitoring.model.Units;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * A key-type-value entry whose value may be an object or a string. At most one of valueObj and
 * valueStr is set by the deserializer.
 */
public class Line implements Serializable {

    private String key;
    private String type;
    private Value valueObj;
    private String valueStr;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public Value getValueObj() {
        return valueObj;
    }

    public String getValueStr() {
        return valueStr;
    }

    public void setValueObj(Value valueObj) {
        this.valueObj = valueObj;
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    @Override
    public String toString() {
        return "Line{" +
                "key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", valueObj=" + valueObj +
                ", valueStr='" + valueStr + '\'' +
                '}';
    }

    /**
     * Needed because plain mapping cannot fill two fields from one polymorphic "value" key.
     */
    public static class LineDeserializer implements JsonDeserializer<Line> {

        // "value" is either a nested object or a plain string
        @Override
        public Line deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // Uses a new Gson rather than the context, so this deserializer is not re-entered for
            // Line.
            Gson gson = new Gson();
            Line line = gson.fromJson(json, Line.class);
            JsonObject jsonObject = json.getAsJsonObject();
            // If "value" is absent or null, both value fields stay null.
            if (jsonObject.has("value") && !jsonObject.get("value").isJsonNull()) {
                if (jsonObject.get("value").isJsonObject()) {
                    line.setValueObj(gson.fromJson(jsonObject.get("value"), Value.class));
                } else {
                    // Any non-object value, such as a number or boolean, is stored as its string
                    // form; an array that is not a single value as its JSON text.
                    JsonElement value = jsonObject.get("value");
                    line.setValueStr(value.isJsonArray() && value.getAsJsonArray().size() != 1 ? value.toString() : value.getAsString());
                }
            }
            return line;
        }
    }

}
