/*
 * Static accessor returning the shared FeatureEventSerSerializer singleton.
 */
package app.nostr.feed;

public final class FeatureEventSerCompanion {
    public final q6.a_2 serializer() {
        return FeatureEventSerSerializer.INSTANCE;
    }
}
