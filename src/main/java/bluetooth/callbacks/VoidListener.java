/*
 * Callback with no arguments and no result, usable as a lambda.
 */
package bluetooth.callbacks;

@FunctionalInterface
public interface VoidListener {
    void onEvent();
}
