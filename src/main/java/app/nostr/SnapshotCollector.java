/*
 * Flow collector with two behaviours picked by mode. Mode 0 ignores the emitted value and
 * publishes a new list of RelayInfo into connectionState. That list has one entry per entry of the
 * pool's relay map, with a flag for a held socket. Any other mode forwards each NostrEvent into
 * the pool's eventFlow.
 */
package app.nostr;

import base.Unit;

import coroutines.Continuation;
import flow.FlowCollector;
import flow.MutableState;
import suspending.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SnapshotCollector implements FlowCollector {
    public final int mode;
    public final RelayPool pool;

    public SnapshotCollector(RelayPool relayPool, int mode) {
        this.mode = mode;
        this.pool = relayPool;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (mode) {
            case 0: {
                RelayPool relayPool = this.pool;
                MutableState mutableState = relayPool.connectionState;
                ConcurrentHashMap relays = relayPool.relays;
                // Iteration over the ConcurrentHashMap is weakly consistent, so relays added or
                // removed during the loop may or may not appear.
                ArrayList result = new ArrayList<>(relays.size());
                for (Map.Entry entry : (Set<Map.Entry>) relays.entrySet()) {
                    String key = (String) entry.getKey();
                    RelayClient value = (RelayClient) entry.getValue();
                    // Each relay's flag comes from its own client (a held socket), as the
                    // emitted state belongs to one relay only.
                    result.add(new RelayInfo(key, value.webSocket != null));
                }
                mutableState.updateState(null, result);
                return Unit.INSTANCE;
            }
            default: {
                NostrEvent event = (NostrEvent) obj;
                Object emitted = this.pool.eventFlow.emit(event, continuation);
                // Passes COROUTINE_SUSPENDED through when eventFlow's emit suspends, so the caller
                // waits; otherwise it reports Unit.
                return emitted != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitted;
            }
        }
    }
}
