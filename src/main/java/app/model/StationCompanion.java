/*
 * Hands out the shared StationSerializer instance for Station.
 */
package app.model;

import q6.KSerializer;

public final class StationCompanion {
    public final KSerializer serializer() {
        return StationSerializer.INSTANCE;
    }
}
