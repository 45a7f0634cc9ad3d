/*
 * Callback with no arguments and no result, usable as a lambda.
 */
package bluetooth.callbacks;

@FunctionalInterface
public interface ActionCallback {
    void onAction();
}
