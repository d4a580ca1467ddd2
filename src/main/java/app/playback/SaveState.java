/*
 * Status values for a save operation; no behaviour is attached to them.
 */
package app.playback;

public enum SaveState {
    IDLE,
    SAVING,
    SUCCESS,
    ERROR
}
