/*
 * Declares one callback through which an Event is handed to a receiver.
 */
package app.callback2;

public interface Listener {
    void onEvent(Event event);
}
