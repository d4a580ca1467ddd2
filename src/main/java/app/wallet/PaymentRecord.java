/*
 * Immutable record of one payment attempt: its time, the artist, an optional track, the amount in
 * sats, whether it succeeded, and an optional detail text. The payment method is not stored; it is
 * the fixed value nwc and shows up as a constant in both hashCode and toString.
 */
package app.wallet;

import app.callback.TextJoiner;

import hashing.HashCombiner;

public final class PaymentRecord {
    public final long timestampMs;
    public final String artist;
    public final String track;
    public final long sats;
    public final boolean success;
    public final String detail;

    /**
     * Arguments follow the field order, and artist is the only one passed to V5.j.f.
     */
    public PaymentRecord(long timestampMs, String artist, String track, long sats, boolean success, String detail) {
        V5.j.f("artist", artist);
        this.timestampMs = timestampMs;
        this.artist = artist;
        this.track = track;
        this.sats = sats;
        this.success = success;
        this.detail = detail;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentRecord)) {
            return false;
        }
        PaymentRecord paymentRecord = (PaymentRecord) obj;
        // All six stored fields are compared; the method is not, since it is the same for every
        // record.
        if (this.timestampMs != paymentRecord.timestampMs || !V5.j.a(this.artist, paymentRecord.artist) || !V5.j.a(this.track, paymentRecord.track) || this.sats != paymentRecord.sats || this.success != paymentRecord.success || !V5.j.a(this.detail, paymentRecord.detail)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash follows the order timestampMs, artist, track, sats, method, success, detail,
        // multiplying by 31 between steps; a null track or detail adds 0.
        int a = HashCombiner.combine(Long.hashCode(this.timestampMs) * 31, 31, this.artist);
        String str = this.track;
        int i = (a + (str == null ? 0 : str.hashCode())) * 31;
        // 109498 is "nwc".hashCode(), the fixed payment method
        int d2 = TextJoiner.combineBoolean(((Long.hashCode(this.sats) + i) * 31 + 109498) * 31, 31, this.success);
        // detail is null-guarded like track and is added last without another multiply.
        String str2 = this.detail;
        return d2 + (str2 == null ? 0 : str2.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PaymentRecord(timestampMs=");
        sb.append(this.timestampMs);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", track=");
        sb.append(this.track);
        sb.append(", sats=");
        sb.append(this.sats);
        // method=nwc is written as literal text, matching the constant folded into hashCode.
        sb.append(", method=nwc, success=");
        sb.append(this.success);
        sb.append(", detail=");
        return TextJoiner.appendAndBuild(sb, this.detail, ")");
    }
}
