/*
 * Hands out the shared StreamEntrySerializer instance for StreamEntry.
 */
package app.model;

import q6.KSerializer;

public final class StreamEntryCompanion {
    public final KSerializer serializer() {
        return StreamEntrySerializer.INSTANCE;
    }
}
