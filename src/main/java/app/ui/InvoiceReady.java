/*
 * Represents a payment state that holds an invoice string and its amount in sats, with value
 * equality over both fields so that two states with the same invoice and amount count as the same.
 */
package app.ui;

public final class InvoiceReady implements PaymentState {

    public final String bolt11;
    public final long sats;

    /**
     * The amount comes first and the invoice string second, the reverse of the field order, so
     * callers must pass the long before the string.
     */
    public InvoiceReady(long j, String str) {
        this.bolt11 = str;
        this.sats = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceReady)) {
            return false;
        }
        InvoiceReady invoiceReady = (InvoiceReady) obj;
        String str = invoiceReady.bolt11;
        String str2 = this.bolt11;
        // The invoice strings are compared first, and the amounts only if those match.
        if (!V5.j.a(str2, str)) return false;
        return this.sats == invoiceReady.sats;
    }

    @Override
    public final int hashCode() {
        // Combines both fields in the usual 31-multiplier way; for an invoice whose hash is 2 and
        // 10 sats, the result is 2 * 31 + Long.hashCode(10) = 62 + 10 = 72.
        int hashCode = this.bolt11.hashCode() * 31;
        return Long.hashCode(this.sats) + hashCode;
    }

    @Override
    public final String toString() {
        return "InvoiceReady(bolt11=" + this.bolt11 + ", sats=" + this.sats + ")";
    }
}
