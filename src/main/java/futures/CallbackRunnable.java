/*
 * Bundles many unrelated small tasks into one Runnable whose kind picks the branch run() executes.
 * target and extra hold that branch's two operands, and their types depend entirely on kind. Kind
 * 0 delivers a completed future's value or failure to a FutureCallback, which is how
 * Futures.addCallback forwards outcomes. Other branches bind a provider, hand over a typeface,
 * drain a reference queue, close a scan session, start an animation, apply a connection result,
 * resume a coroutine, batch dispatcher tasks, complete a select, unregister a messenger client,
 * aggregate detection latencies into log events and relay task failures or results.
 */
package futures;

import listenable.ListenableFuture;

import components.DeferredHandler;
import components.EmptyProviders;
import components.OptionalProvider;

import inject.Provider;

import views.ViewAnimationCallback;
import views.ViewUtils;

import ui.SearchViewModel;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;
import android.view.View;

import coroutines.CoroutineDispatcherBase;
import coroutines.CoroutineLaunchers;
import coroutines.ExecutorDispatcherAdapter;
import coroutines.Result;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import animation.AnimationSpec;

import messaging.ClientRecord;
import messaging.ClientRegistry;

import caches.ModelCache;
import caches.ScannerCache;

import internal.CloseInfo;
import internal.DetectionKey;
import internal.DetectionStats;
import internal.DetectionStatsBuilder;
import internal.EventLogger;
import internal.EventMultimap;
import internal.EventName;
import internal.KeySet;
import internal.LatencyStats;
import internal.ModelType;
import internal.RandomAccessWrappedList;
import internal.WrappedList;

import records.RecordBuilder;

import adapters.KindedBuilder;

import api.ServiceConnectionState;

import apis.ApiKey;
import apis.ApiManager;
import apis.ClientConnection;

import background.BackgroundExecutor;
import background.TrackedReference;

import barcode.BarcodeOptionsMapper;
import barcode.ScanSession;

import app.client.ClientSession;

import common.KindedCallable;

import context.EmptyContext;

import core.Unit;

import executors.DirectExecutor;

import fonts.FontCallback;

import logging.EventRecord;

import reporting.LogTask;

import results.ConnectionResult;

import scheduling.BoundedDispatcher;

import selects.SelectBuilder;
import selects.SelectClause;
import selects.SelectTarget;

import support.AccountAccessor;
import support.Checks;

import app.tasks.OnFailureListener;
import tasks.TaskCallback;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskDispatcher;
import tasks.TaskExecutionException;
import tasks.TaskResult;
import app.tasks.Tasks;

import util.Holder;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the run() branch; the EventLogger constructor fixes it at 11 and the View
     * constructor at 5.
     */
    public final int kind;
    public final Object extra;
    /**
     * Not final because kind 8 replaces it with each next task pulled from the dispatcher.
     */
    public Object target;

    public CallbackRunnable(int kind, Object extra, Object target, boolean flag) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    public CallbackRunnable(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public CallbackRunnable(EventLogger logger, SearchViewModel viewModel) {
        this.kind = 11;
        EventName eventName = EventName.UNKNOWN_EVENT;
        this.target = logger;
        this.extra = viewModel;
    }

    /**
     * Keeps only the view and the animator, which run() prepares and starts.
     */
    public CallbackRunnable(View view, ViewAnimationCallback callback, AnimationSpec spec, ValueAnimator animator) {
        this.kind = 5;
        this.target = view;
        this.extra = animator;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // getDone requires the future to be done already, so this branch belongs in a
            // completion listener. An ExecutionException reports its cause, or itself when the
            // cause is null. Runtime exceptions, CancellationException among them, and errors also
            // go to onFailure.
            case 0: {
                FutureCallback futureCallback = (FutureCallback) this.extra;
                Object value;
                try {
                    // lets the ExecutionException that getDone rethrows unchecked be caught
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    value = Futures.getDone((ListenableFuture) this.target);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        futureCallback.onFailure(e);
                    } else {
                        futureCallback.onFailure(cause);
                    }
                    return;
                } catch (RuntimeException e) {
                    futureCallback.onFailure(e);
                    return;
                } catch (Error e) {
                    futureCallback.onFailure(e);
                    return;
                }
                futureCallback.onSuccess(value);
                return;
            }
            case 1: {
                OptionalProvider optionalProvider = (OptionalProvider) this.target;
                Provider provider = (Provider) this.extra;
                // Any delegate other than EmptyProviders.EMPTY means a provider was already
                // installed.
                if (optionalProvider.delegate != EmptyProviders.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler handler;
                // The pending handler is taken and the new delegate installed together under the
                // provider's lock. getClass() afterwards throws NullPointerException if no handler
                // was pending.
                synchronized (optionalProvider) {
                    handler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provider;
                }
                handler.getClass();
                return;
            }
            case 2: {
                // The FontCallback sits in the KindedCallable's target field; a null callback is
                // skipped.
                FontCallback fontCallback = (FontCallback) ((KindedCallable) this.target).target;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) this.extra);
                }
                return;
            }
            case 3: {
                ReferenceQueue referenceQueue = (ReferenceQueue) this.target;
                // Keeps draining while the tracked set is non-empty. remove() blocks until the
                // garbage collector enqueues a reference, and a swallowed interrupt just makes the
                // loop wait again.
                while (!((Set) this.extra).isEmpty()) {
                    try {
                        TrackedReference reference = (TrackedReference) referenceQueue.remove();
                        // A reference no longer in its collection was already handled, so only its
                        // first dequeue clears it.
                        if (!reference.references.remove(reference)) {
                            continue;
                        }
                        reference.clear();
                        reference.action.getClass();
                    } catch (InterruptedException e) {
                    }
                }
                return;
            }
            case 4: {
                ScanSession scanSession = (ScanSession) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                // Each call releases one use of the session; a count below zero means more
                // releases than acquisitions and throws.
                int decrementAndGet = scanSession.refCount.decrementAndGet();
                if (decrementAndGet < 0) {
                    throw new IllegalStateException();
                }
                // Only the release that brings the count to 0 frees the detector and logs a close
                // event with the model type and mapped options. The log write goes to
                // BackgroundExecutor.
                if (decrementAndGet == 0) {
                    synchronized (scanSession) {
                        scanSession.detector.release();
                        ScanSession.wasClosed = true;
                        RecordBuilder recordBuilder = new RecordBuilder();
                        ModelType modelType = scanSession.useThickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                        EventLogger logger = scanSession.logger;
                        recordBuilder.primary = modelType;
                        KindedBuilder builder = new KindedBuilder(9);
                        builder.value = BarcodeOptionsMapper.map(scanSession.options);
                        recordBuilder.secondary = new CloseInfo(builder);
                        EventRecord eventRecord = new EventRecord(recordBuilder, 0);
                        EventName eventName = EventName.ON_DEVICE_BARCODE_CLOSE;
                        String tag = logger.sessionTag();
                        BackgroundExecutor.INSTANCE.execute(new LogTask(logger, eventRecord, eventName, tag));
                    }
                    scanSession.running.set(false);
                }
                // Runs on every release: with refCount 2 the call leaves the detector open yet
                // still clears both caches and completes the task with null.
                ScannerCache.ENTRIES.clear();
                ModelCache.ENTRIES.clear();
                taskCompletionSource.task.setResult(null);
                return;
            }
            case 5:
                ViewUtils.prepare((View) this.target);
                ((ValueAnimator) this.extra).start();
                return;
            case 6: {
                // Nothing happens when no connection is registered for the state's API key.
                ServiceConnectionState state = (ServiceConnectionState) this.extra;
                ClientConnection connection = (ClientConnection) ((ApiManager) state.manager).clients.get((ApiKey) state.apiKey);
                if (connection != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.target;
                    // Status 0 marks the state for update; any other status goes straight to
                    // onConnectionFailed.
                    if (connectionResult.statusCode == 0) {
                        state.needsUpdate = true;
                        ClientSession client = (ClientSession) state.client;
                        // A ready client is updated with the account accessor and scopes, or not
                        // at all without an accessor. Otherwise it is updated with no accessor and
                        // its own subscriptions.
                        if (client.isReady()) {
                            if (state.needsUpdate) {
                                AccountAccessor accountAccessor = (AccountAccessor) state.accountAccessor;
                                if (accountAccessor != null) {
                                    client.update(accountAccessor, (Set) state.scopes);
                                }
                            }
                        } else {
                            try {
                                client.update(null, client.getSubscriptions());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.setToken("Failed to get service from broker.");
                                connection.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        connection.onConnectionFailed(connectionResult, null);
                    }
                }
                return;
            }
            // Resumes the launcher with the result held in target.
            case 7:
                ((CoroutineLaunchers) this.extra).resume((Result) this.target);
                return;
            case 8: {
                // Runs queued tasks back to back on this thread. A throwing task goes to
                // handleException with an empty context, so the loop continues.
                int count = 0;
                BoundedDispatcher boundedDispatcher;
                CoroutineDispatcherBase dispatcher;
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable e) {
                        ExecutorDispatcherAdapter.handleException(EmptyContext.INSTANCE, e);
                    }
                    boundedDispatcher = (BoundedDispatcher) this.extra;
                    Runnable next = boundedDispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.target = next;
                    // From the 16th task on, the dispatcher is asked after each task whether to
                    // yield. With 20 queued tasks and dispatch needed, tasks 1 to 16 run here and
                    // task 17, already stored in target, runs on the next dispatch.
                    if (++count < 16) {
                        continue;
                    }
                    dispatcher = boundedDispatcher.dispatcher;
                    if (dispatcher.isDispatchNeeded(boundedDispatcher)) {
                        break;
                    }
                }
                // hands the remaining work back to the dispatcher after a batch of tasks
                dispatcher.dispatch(boundedDispatcher, this);
                return;
            }
            // Completes the select clause with Unit as its value.
            case 9: {
                Unit unit = Unit.INSTANCE;
                ((SelectBuilder) (SelectTarget) this.target).trySelect((SelectClause) this.extra, unit);
                return;
            }
            case 10: {
                // Clients are keyed by their messenger's binder; a removed record is also detached
                // as that binder's death recipient, with flags 0.
                IBinder binder = ((Messenger) ((Holder) this.target).value).getBinder();
                ClientRecord clientRecord = (ClientRecord) ((ClientRegistry) ((Holder) this.extra).value).clients.remove(binder);
                if (clientRecord != null) {
                    Holder messengerHolder = clientRecord.messenger;
                    messengerHolder.getClass();
                    ((Messenger) messengerHolder.value).getBinder().unlinkToDeath(clientRecord, 0);
                }
                return;
            }
            case 11: {
                // Turns each detection key's collected latencies into one stats event, then
                // removes the whole aggregated entry so the next flush starts empty.
                EventLogger logger = (EventLogger) this.target;
                HashMap aggregatedEvents = logger.aggregatedEvents;
                EventName eventName = EventName.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                EventMultimap multimap = (EventMultimap) aggregatedEvents.get(eventName);
                if (multimap != null) {
                    for (Object key : (KeySet) multimap.keySet()) {
                        Collection collection = (Collection) multimap.map.get(key);
                        if (collection == null) {
                            collection = new ArrayList(3);
                        }
                        List list = (List) collection;
                        // Copies the key's values out through a view of the multimap, so sorting
                        // the copy leaves the stored list untouched.
                        ArrayList latencies = new ArrayList<>(list instanceof RandomAccess
                                ? new RandomAccessWrappedList(multimap, key, list, null)
                                : new WrappedList(multimap, key, list, null));
                        Collections.sort(latencies);
                        RecordBuilder stats = new RecordBuilder();
                        long total = 0L;
                        for (Long latency : (ArrayList<Long>) latencies) {
                            total += latency;
                        }
                        // The mean uses integer division, so latencies 10, 20 and 35 give 65 / 3 =
                        // 21. Each & Long.MAX_VALUE clears the sign bit so every stored figure is
                        // non-negative.
                        stats.primary = total / latencies.size() & Long.MAX_VALUE;
                        stats.max = EventLogger.percentile(latencies, 100.0) & Long.MAX_VALUE;
                        stats.tertiary = EventLogger.percentile(latencies, 75.0) & Long.MAX_VALUE;
                        stats.median = EventLogger.percentile(latencies, 50.0) & Long.MAX_VALUE;
                        stats.secondary = EventLogger.percentile(latencies, 25.0) & Long.MAX_VALUE;
                        stats.min = EventLogger.percentile(latencies, 0.0) & Long.MAX_VALUE;
                        LatencyStats latencyStats = new LatencyStats(stats);
                        int size = latencies.size();
                        SearchViewModel viewModel = (SearchViewModel) this.extra;
                        DetectionKey detectionKey = (DetectionKey) key;
                        RecordBuilder event = new RecordBuilder();
                        event.primary = ((ScanSession) viewModel.scanner).useThickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                        DetectionStatsBuilder statsBuilder = new DetectionStatsBuilder();
                        statsBuilder.count = size & Integer.MAX_VALUE;
                        statsBuilder.key = detectionKey;
                        statsBuilder.latency = latencyStats;
                        event.tertiary = new DetectionStats(statsBuilder);
                        EventRecord eventRecord = new EventRecord(event, 0);
                        String tag = logger.sessionTag();
                        BackgroundExecutor.INSTANCE.execute(new LogTask(logger, eventRecord, eventName, tag));
                    }
                    aggregatedEvents.remove(eventName);
                }
                return;
            }
            case 12:
                // The failure listener is read under the dispatcher's lock, and checkNotNull
                // requires the task's exception before the listener receives it.
                synchronized (((TaskDispatcher) this.extra).lock) {
                    OnFailureListener onFailureListener = (OnFailureListener) ((TaskDispatcher) this.extra).listener;
                    if (onFailureListener != null) {
                        Exception exception = ((TaskResult) this.target).getException();
                        Checks.checkNotNull(exception);
                        onFailureListener.onFailure(exception);
                    }
                }
                return;
            default: {
                // Copies the finished task's list into a new TaskResult. A TaskExecutionException
                // with an Exception cause reports that cause; cancellation calls onCanceled.
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.extra;
                TaskResult result;
                try {
                    Object lock = taskDispatcher.lock;
                    List list = (List) ((TaskResult) this.target).getResult();
                    result = new TaskResult();
                    result.setResult(list);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        taskDispatcher.onFailure((Exception) e.getCause());
                        return;
                    }
                    taskDispatcher.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    taskDispatcher.onCanceled();
                    return;
                } catch (Exception e) {
                    taskDispatcher.onFailure(e);
                    return;
                }
                // Success, failure and a cancellation wrapper all listen on
                // Tasks.BACKGROUND_EXECUTOR; notifyListeners fires them at once since the result
                // is already set.
                DirectExecutor executor = Tasks.BACKGROUND_EXECUTOR;
                result.addOnSuccessListener(executor, taskDispatcher);
                result.addOnFailureListener(executor, taskDispatcher);
                TaskDispatcher canceledDispatcher = new TaskDispatcher(executor, (TaskCallback) taskDispatcher);
                result.listenerQueue.add(canceledDispatcher);
                result.notifyListeners();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 names its callback; other kinds use Object's default form.
        switch (this.kind) {
            case 0:
                return CallbackRunnable.class.getSimpleName() + "," + (FutureCallback) this.extra;
            default:
                return super.toString();
        }
    }
}
