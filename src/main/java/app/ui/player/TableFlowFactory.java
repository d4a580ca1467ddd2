/*
 * Builds a TableFlow over the named tables. The names are copied and then resolved through the
 * invalidation tracker's table source into names and ids, which feed a ChangeFlow. When the
 * tracker has an observer, its events for the same names are merged in. The result is buffered and
 * wrapped together with the dispatcher and the callback.
 */
package app.ui.player;

import buffers.OverflowPolicy;
import channels.MergedFlow;
import checks.Checks;
import collections.MergeArray;
import contexts.CoroutineContexts;
import database.ChangeTracker;
import database.InvalidationObserver;
import database.IoDispatcher;
import database.SourceUtil;
import database.TableChangeSource;
import flows.ChangeFlow;
import flows.FlowDefaults;
import flows.FlowOperators;
import app.flow.FlowSource;
import flows.ObserverSource;
import flows.TableFlow;
import functions.Callback;
import java.util.Arrays;
import tuples.ValuePair;

public abstract class TableFlowFactory {
    public static final TableFlow createTableFlow(IoDispatcher ioDispatcher, String[] strArr, Callback callback) {
        Checks.checkNotNullParameter("db", ioDispatcher);
        ChangeTracker invalidationTracker = ioDispatcher.getInvalidationTracker();
        // Because of the copy, later writes to the caller's array do not affect resolution. A null
        // array fails here, before the tables check.
        String[] tables = Arrays.copyOf(strArr, strArr.length);
        Checks.checkNotNullParameter("tables", tables);
        SourceUtil sourceUtil = invalidationTracker.tableSource;
        // Resolution returns the names to observe and their matching ids as a pair; both are
        // null-checked before use.
        ValuePair pairResolve = sourceUtil.resolve(tables);
        String[] strArr2 = (String[]) pairResolve.first;
        int[] iArr = (int[]) pairResolve.second;
        Checks.checkNotNullParameter("resolvedTableNames", strArr2);
        Checks.checkNotNullParameter("tableIds", iArr);
        FlowSource changeFlow = new ChangeFlow(new TableChangeSource(sourceUtil, iArr, strArr2, null));
        ObserverSource observerSource = null;
        InvalidationObserver invalidationObserver = invalidationTracker.observer;
        if (invalidationObserver != null) {
            observerSource = new ObserverSource(invalidationObserver.events, strArr2, 3);
        }
        // Without an observer, the ChangeFlow alone is buffered.
        if (observerSource != null) {
            FlowSource[] sources = {changeFlow, observerSource};
            int i = FlowDefaults.defaultBuffer;
            MergeArray mergeArray = new MergeArray(0, sources);
            changeFlow = new MergedFlow(mergeArray, CoroutineContexts.INSTANCE, -2, OverflowPolicy.SUSPEND);
        }
        return new TableFlow(FlowOperators.buffer(changeFlow, -1), ioDispatcher, callback);
    }
}
