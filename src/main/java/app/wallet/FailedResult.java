/*
 * Failure outcome of invoice creation that carries an internal reason and a separate userFacing
 * message; both fields take part in equality, hashing and toString.
 */
package app.wallet;

public final class FailedResult implements InvoiceCreationResult {
    public final String reason;
    public final String userFacing;

    public FailedResult(String str, String str2) {
        V5.j.f("reason", str);
        V5.j.f("userFacing", str2);
        this.reason = str;
        this.userFacing = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult) obj;
        if (!V5.j.a(this.reason, failedResult.reason) || !V5.j.a(this.userFacing, failedResult.userFacing)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the two hashes as reason * 31 + userFacing. For example, a reason hash of 2 and a
        // userFacing hash of 5 give 67.
        return this.userFacing.hashCode() + (this.reason.hashCode() * 31);
    }

    public String toString() {
        return "Failed(reason=" + this.reason + ", userFacing=" + this.userFacing + ")";
    }
}
