/*
 * Returns the single shared AssetJsonSerializer that reads and writes AssetJson.
 */
package app.update;

public final class AssetJsonCompanion {
    public final q6.a_2 serializer() {
        return AssetJsonSerializer.INSTANCE;
    }
}
