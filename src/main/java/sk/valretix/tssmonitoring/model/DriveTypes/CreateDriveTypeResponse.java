/*
 * Mirrors a reply's "response" object whose "data" holds one DriveType object, unlike
 * DriveTypesResponse, where "data" is an array.
 */
package sk.valretix.tssmonitoring.model.DriveTypes;

import sk.valretix.tssmonitoring.model.Status;

public class CreateDriveTypeResponse {

    /**
     * Null when the reply omits "data".
     */
    private DriveType data = null;
    private Status status;

    public DriveType getData() {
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
