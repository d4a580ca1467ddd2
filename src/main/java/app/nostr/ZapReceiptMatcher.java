/*
 * Suspend predicate over NostrEvent that matches a kind 9735 zap receipt. The receipt must refer
 * to the captured event id and be published by the captured pubkey. invoke copies the captured
 * values into a fresh instance per event and evaluates it at once.
 */
package app.nostr;

import base.Result;
import base.Unit;

import collections.CollectionsKt;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.ColumnContent;
import jvm.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ZapReceiptMatcher extends SuspendLambda implements ColumnContent {
    public Object event;
    public final String $eventId;
    public final String $pubkey;

    public ZapReceiptMatcher(String eventId, String pubkey, Continuation continuation) {
        super(2, continuation);
        this.$eventId = eventId;
        this.$pubkey = pubkey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NostrEvent nostrEvent = (NostrEvent) obj;
        ZapReceiptMatcher matcher = (ZapReceiptMatcher) create((Continuation) obj2, nostrEvent);
        return matcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ZapReceiptMatcher matcher = new ZapReceiptMatcher(this.$eventId, this.$pubkey, continuation);
        matcher.event = obj;
        return matcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result.throwOnFailure(obj);
        NostrEvent event = (NostrEvent) this.event;
        boolean match = false;
        // Any other kind returns false without looking at tags.
        if (event.kind == 9735) {
            // Keeps tags whose first element is "e"; an empty tag yields null from firstOrNull and
            // is skipped.
            ArrayList arrayList = new ArrayList();
            Iterator it = event.tags.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(CollectionsKt.firstOrNull((List) next), "e")) {
                    arrayList.add(next);
                }
            }
            // Takes the second element of each "e" tag, skipping tags that hold only the name. For
            // [["e","abc"],["p","x"],["e"]] this gives ["abc"].
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                String str = (String) CollectionsKt.getOrNull(1, (List) it2.next());
                if (str != null) {
                    arrayList2.add(str);
                }
            }
            // Both conditions are required: the event id must appear in some "e" tag and the
            // receipt's pubkey must equal the captured one.
            if (arrayList2.contains(this.$eventId) && Intrinsics.areEqual(event.pubkey, this.$pubkey)) {
                match = true;
            }
        }
        return Boolean.valueOf(match);
    }
}
