/*
 * Phases of the playback manager; the error callback sets ERROR before stopping playback.
 */
package app.playback;

public enum PlayerState {
    IDLE,
    INITIALIZING,
    BUFFERING,
    READY,
    ERROR
}
