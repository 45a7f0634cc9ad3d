/*
 * Holds a reply's "response" object, which Gson parses into a DefaultResponse of status and data.
 */
package sk.valretix.tssmonitoring.model;

public class Default {

    private DefaultResponse response;

    public DefaultResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Default{" +
                "response=" + response +
                '}';
    }
}
