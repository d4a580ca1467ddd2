/*
 * Returns the single shared ReleaseJsonSerializer that reads and writes ReleaseJson.
 */
package app.update;

public final class ReleaseJsonCompanion {
    public final q6.a_2 serializer() {
        return ReleaseJsonSerializer.INSTANCE;
    }
}
