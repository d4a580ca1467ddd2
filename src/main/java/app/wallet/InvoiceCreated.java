/*
 * Successful invoice-creation outcome that pairs the bolt11 invoice with an optional lightning
 * address; equality, hash and toString cover both.
 */
package app.wallet;

public final class InvoiceCreated implements InvoiceCreationResult {
    public final String bolt11;
    public final String lightningAddress;

    public InvoiceCreated(String str, String str2) {
        this.bolt11 = str;
        this.lightningAddress = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvoiceCreated)) {
            return false;
        }
        InvoiceCreated invoiceCreated = (InvoiceCreated) obj;
        if (!V5.j.a(this.bolt11, invoiceCreated.bolt11) || !V5.j.a(this.lightningAddress, invoiceCreated.lightningAddress)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.bolt11.hashCode() * 31;
        String str = this.lightningAddress;
        // lightningAddress may be null and then adds 0 to the hash, while bolt11 is hashed without
        // a null guard.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "InvoiceCreated(bolt11=" + this.bolt11 + ", lightningAddress=" + this.lightningAddress + ")";
    }
}
