/*
 * Each call to g builds a fresh instance through m and stores the incoming NostrEvent in its event
 * field. It then runs q with G5.z_2.a, so no instance is shared between calls.
 */
package app.nostr.feed;

import app.nostr.NostrEvent;

/** Suspending predicate that accepts every non-null event. */
public final class NonNullEventPredicate extends M5.i_2 implements U5.e_2 {
    public Object event;

    public NonNullEventPredicate(int arity, K5.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object g(Object value, Object completion) {
        NostrEvent nostrEvent = (NostrEvent) value;
        return ((NonNullEventPredicate) m((K5.d_2) completion, nostrEvent)).q(G5.z_2.a);
    }

    @Override
    public final K5.d_2 m(K5.d_2 completion, Object value) {
        NonNullEventPredicate predicate = new NonNullEventPredicate(2, completion);
        predicate.event = value;
        return predicate;
    }

    @Override
    public final Object q(Object value) {
        G5.a_2.e(value);
        // Yields a Boolean that is false only when the stored event is null.
        return (NostrEvent) this.event != null;
    }
}
