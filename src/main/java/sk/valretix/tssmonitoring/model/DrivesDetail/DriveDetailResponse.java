package sk.valretix.tssmonitoring.model.DrivesDetail;

import com.google.gson.Gson;
import com.google.gson.h_2;
import com.google.gson.i_2;
import com.google.gson.j_2;
import com.google.gson.m_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sk.valretix.tssmonitoring.model.Location;
import sk.valretix.tssmonitoring.model.Status;

import x6.a_2;

public class DriveDetailResponse {

    private Status status;
    /**
     * Excluded from automatic deserialization, so the plain Gson pass keeps this empty map and the
     * deserializer fills it by hand.
     */
    @a_2(deserialize = false)
    private Map<String, List<Location>> data = new HashMap<>();


    public Map<String, List<Location>> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Replaces the map outright; the deserializer writes into whatever map is held here.
     */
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

    /**
     * Runs a default Gson pass for the other fields, then builds the point lists from "data".
     */
    public static class DrivesDetailDeserializer implements i_2<DriveDetailResponse> {

        @Override
        public DriveDetailResponse deserialize(j_2 json, Type typeOfT, h_2 context) {
            // A fresh Gson without this adapter, so the call does not recurse back into this
            // method.
            DriveDetailResponse driveDetailResponse = new Gson().g(json, DriveDetailResponse.class);

            m_2 jsonObject = json.p();

            // "data" is an object mapping each key to an array of points; it is read by hand
            if (jsonObject.J("data")) {
                // Only an object is read; a "data" given as an array or null leaves the map empty.
                if (jsonObject.G("data").y()) {
                    for (String key : jsonObject.G("data").p().K()) {
                        List<Location> array = new ArrayList();
                        // Each value must be an array whose items have a "gps_point_coordinates"
                        // object with numeric "lat" and "lng"; otherwise the call throws.
                        for (j_2 data : jsonObject.G("data").p().G(key).k()) {
                            Location newLocation = new Location(data.p().I("gps_point_coordinates").G("lat").g(), data.p().I("gps_point_coordinates").G("lng").g());
                            array.add(newLocation);
                        }
                        // A key met again replaces its earlier list.
                        driveDetailResponse.getData().put(key, array);
                    }
                }
            }

            return driveDetailResponse;

        }
    }
}
