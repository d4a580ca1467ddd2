/*
 * Holds the text of a failed invoice request as one of the InvoiceRequestResult outcomes, with
 * equality, hashing and toString all based on that single reason string.
 */
package app.wallet;

import app.callback.TextJoiner;

public final class FailedReason implements InvoiceRequestResult {
    public final String reason;

    public FailedReason(String str) {
        this.reason = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedReason)) {
            return false;
        }
        FailedReason failedReason = (FailedReason) obj;
        if (V5.j.a(this.reason, failedReason.reason)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Only reason is hashed, which matches equals comparing only reason.
        return this.reason.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Failed(reason=");
        return TextJoiner.appendAndBuild(sb, this.reason, ")");
    }
}
