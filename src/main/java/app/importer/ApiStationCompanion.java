/*
 * Gives callers the shared ApiStationSerializer instance for ApiStation.
 */
package app.importer;

import kotlinx.serialization.KSerializer;

public final class ApiStationCompanion {

    public final KSerializer serializer() {
        return ApiStationSerializer.INSTANCE;
    }
}
