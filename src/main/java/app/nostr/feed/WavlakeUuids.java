/*
 * Holds a single fixed UUID constant, parsed once from its text form.
 */
package app.nostr.feed;

import java.util.UUID;

public abstract class WavlakeUuids {

    public static final UUID NAMESPACE;

    static {
        UUID uuid = UUID.fromString("ead4c236-bf58-58c6-a2c6-a6b28d128cb6");
        V5.j.e("fromString(...)", uuid);
        NAMESPACE = uuid;
    }
}
