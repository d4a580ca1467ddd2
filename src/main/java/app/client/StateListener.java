/*
 * Callback with a readiness hook and a hook receiving an integer state.
 */
package app.client;

public interface StateListener {

    void onReady();

    void onStateChanged(int state);
}
