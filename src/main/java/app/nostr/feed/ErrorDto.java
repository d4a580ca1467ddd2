/*
 * Immutable wrapper around one optional error string, built by ErrorDtoSerializer and compared,
 * hashed and printed by that single field.
 */
package app.nostr.feed;

public final class ErrorDto {

    public static final ErrorDtoCompanion Companion;
    public final String error;

    static {
        Companion = new ErrorDtoCompanion();
    }

    /**
     * Unlike the other DTOs, the mask comes second. A clear bit 1 stores null, so ErrorDto(x, 0)
     * has a null error.
     */
    public ErrorDto(String error, int i) {
        if ((i & 1) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ErrorDto)) {
            return false;
        } else {
            ErrorDto errordto = (ErrorDto)obj;
            return V5.j.a(this.error, errordto.error);
        }
    }

    @Override
    public int hashCode() {
        String s = this.error;
        return s == null ? 0 : s.hashCode();
    }

    @Override
    public String toString() {
        return A.m_2.k(new StringBuilder("ErrorDto(error="), this.error, ")");
    }
}
