/*
 * Outer wrapper of an online-index reply, holding the UnitsResponse that Gson reads from the
 * response key.
 */
package sk.valretix.tssmonitoring.model.Units;

public class OnlineIndex {

    private UnitsResponse response;

    public UnitsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "OnlineIndex{" +
                "response=" + response +
                '}';
    }
}
