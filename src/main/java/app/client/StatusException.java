/*
 * Checked exception keeping a Play services Status; its message is the status code, a colon and
 * space, then the status text, or nothing when that text is null.
 */
package app.client;

import com.google.android.gms.common.api.Status;

/**
 * An exception containing a {@link Status}.
 */
public class StatusException extends Exception {

    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
