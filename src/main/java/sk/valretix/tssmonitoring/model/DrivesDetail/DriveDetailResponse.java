/*
 * Builds a status plus a map from each key to a list of Location points out of a JSON object. The
 * nested deserializer first runs a fresh plain Gson over the whole element. That pass fills status
 * but skips the transient map. It then walks the data object by hand and puts one list of points
 * per key into the pre-created map. Without this deserializer the map is left empty.
 */
package sk.valretix.tssmonitoring.model.DrivesDetail;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sk.valretix.tssmonitoring.model.Location;
import sk.valretix.tssmonitoring.model.Status;

import com.google.gson.annotations.Expose;

public class DriveDetailResponse {

    private Status status;
    /**
     * Transient, as plain Gson ignores the annotation: the plain Gson pass keeps this empty map and
     * the deserializer fills it by hand.
     */
    @Expose(deserialize = false)
    private transient Map<String, List<Location>> data = new HashMap<>();


    public Map<String, List<Location>> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    public void setData(Map<String, List<Location>> data) {
        this.data = data;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DriveDetailResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }

    public static class DrivesDetailDeserializer implements JsonDeserializer<DriveDetailResponse> {

        @Override
        public DriveDetailResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // A new Gson is used instead of the context, so this deserializer is not entered
            // again. Because the class has an implicit no-argument constructor, Gson runs the
            // field initializer, and data starts as an empty HashMap.
            DriveDetailResponse driveDetailResponse = new Gson().fromJson(json, DriveDetailResponse.class);

            JsonObject jsonObject = json.getAsJsonObject();

            // "data" is an object mapping each key to an array of points; it is read by hand
            if (jsonObject.has("data")) {
                // A data value that is not an object, such as an array or JSON null, is skipped
                // and the map stays empty.
                if (jsonObject.get("data").isJsonObject()) {
                    for (String key : jsonObject.get("data").getAsJsonObject().keySet()) {
                        List<Location> array = new ArrayList();
                        // Each key's value must be an array of objects, each with
                        // gps_point_coordinates holding numeric lat and lng; otherwise the getAs
                        // calls throw. Example:
                        // {"a":[{"gps_point_coordinates":{"lat":48.1,"lng":17.1}}]} yields a
                        // mapped to one Location built from 48.1 then 17.1.
                        for (JsonElement data : jsonObject.get("data").getAsJsonObject().get(key).getAsJsonArray()) {
                            array.add(new Location(data.getAsJsonObject().getAsJsonObject("gps_point_coordinates").get("lat").getAsDouble(), data.getAsJsonObject().getAsJsonObject("gps_point_coordinates").get("lng").getAsDouble()));
                        }
                        // Writes into the map returned by getData, so this step relies on data
                        // still being the initialized HashMap from the plain Gson pass.
                        driveDetailResponse.getData().put(key, array);
                    }
                }
            }

            return driveDetailResponse;

        }
    }
}
