/*
 * Suspend predicate over NostrEvent that matches kind-0 events whose pubkey equals the captured
 * one.
 */
package app.nostr;

import base.Result;
import base.Unit;

import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.ColumnContent;
import jvm.Intrinsics;

public final class Kind0ByAuthorFilter extends SuspendLambda implements ColumnContent {
    public Object event;
    public final String $pubkey;

    public Kind0ByAuthorFilter(String pubkey, Continuation continuation) {
        super(2, continuation);
        this.$pubkey = pubkey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NostrEvent nostrEvent = (NostrEvent) obj;
        // Each call builds a fresh instance holding the event and runs it at once, so no event is
        // shared between calls.
        Kind0ByAuthorFilter filter = (Kind0ByAuthorFilter) create((Continuation) obj2, nostrEvent);
        return filter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Kind0ByAuthorFilter filter = new Kind0ByAuthorFilter(this.$pubkey, continuation);
        filter.event = obj;
        return filter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure. The result is true only for kind 0 with an equal
        // pubkey, where two null pubkeys count as equal.
        Result.throwOnFailure(obj);
        NostrEvent event = (NostrEvent) this.event;
        return Boolean.valueOf(event.kind == 0 && Intrinsics.areEqual(event.pubkey, this.$pubkey));
    }
}
