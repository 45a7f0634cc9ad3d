/*
 * Mirrors a reply's "response" object: Gson fills status and turns the "data" array into DriveType
 * objects.
 */
package sk.valretix.tssmonitoring.model.DriveTypes;

import java.util.List;

import sk.valretix.tssmonitoring.model.Status;

public class DriveTypesResponse {

    /**
     * Null when the reply omits "data".
     */
    private List<DriveType> data = null;
    private Status status;

    public List<DriveType> getData() {
        return data;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DriveTypesResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }
}
