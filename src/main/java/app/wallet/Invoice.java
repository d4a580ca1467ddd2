/*
 * Successful invoice-request outcome holding the bolt11 string, the amount in sats and the
 * requestId; equals compares all three fields.
 */
package app.wallet;

import app.callback.TextJoiner;

public final class Invoice implements InvoiceRequestResult {
    public final String bolt11;
    public final String requestId;
    public final long sats;

    /**
     * The argument order is sats, bolt11, requestId, which differs from the field order, so
     * callers pass the amount first.
     */
    public Invoice(long j, String str, String str2) {
        V5.j.f("requestId", str2);
        this.bolt11 = str;
        this.sats = j;
        this.requestId = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Invoice)) {
            return false;
        }
        Invoice invoice = (Invoice) obj;
        if (!V5.j.a(this.bolt11, invoice.bolt11) || this.sats != invoice.sats || !V5.j.a(this.requestId, invoice.requestId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same three fields as equals, so equal invoices hash alike.
        return this.requestId.hashCode() + TextJoiner.combineLong(this.bolt11.hashCode() * 31, 31, this.sats);
    }

    public String toString() {
        return "Invoice(bolt11=" + this.bolt11 + ", sats=" + this.sats + ", requestId=" + this.requestId + ")";
    }
}
