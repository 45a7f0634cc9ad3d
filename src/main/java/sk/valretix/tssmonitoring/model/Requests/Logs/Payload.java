/*
 * Marker interface with no methods; Command implements it.
 */
package sk.valretix.tssmonitoring.model.Requests.Logs;

public interface Payload {
}
