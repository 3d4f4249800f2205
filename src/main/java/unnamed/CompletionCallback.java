/*
 * Callback with a single argument-free method run when something completes.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete();
}
