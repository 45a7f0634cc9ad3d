package sk.valretix.tssmonitoring.model;

/**
 * "data" of a generic reply; error is set only when the server refused the request.
 */
public class DefaultData {

    private String error;

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "DefaultData{" + "error='" + error + '\'' + '}';
    }

}
