/*
 * Lets one object serve as any of many single-method callbacks, picking the body from the int
 * selector fixed at construction. Each interface method reads only the three final fields and
 * casts payload and extra to the types its selector case expects, so the creator must pair a
 * selector with matching objects or the cast throws ClassCastException. The methods cover track
 * selection, capture-session surface checks, media-session command and info updates,
 * completer-based future setup, extractor creation and playback-metrics reporting. b, h, k and l
 * ignore the selector. l depends on c (default case) having stored pending formats on the metrics
 * listener earlier.
 */
package app.callback;

import A2.o_2;
import A2.p_2;
import A2.r_2;
import A2.w_2;

import B.I_2;
import B.O_2;
import B.Q_2;
import B.a0_2;
import B.c0_2;

import D4.z_2;

import F2.s_2;

import W.L0_2;

import android.content.Context;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.PlaybackMetrics;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Surface;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import k2.K_2;
import k2.M_2;
import k2.S_2;
import k2.U_2;
import k2.d0_2;
import k2.e0_2;
import k2.i0_2;
import k2.j0_2;
import k2.l0_2;
import k2.m0_2;

import n2.x;

import app.callback2.H0_2;
import app.callback2.I0_2;
import app.callback2.N_2;
import app.callback2.R0_2;
import app.callback2.b0_2;
import app.callback2.g1_2;
import app.callback2.h1;
import app.callback2.i1_2;
import app.callback2.k1_2;
import app.callback2.l1_2;
import app.callback2.n1_2;
import app.callback2.o0;
import app.callback2.r1_2;
import app.callback2.u_2;
import app.callback2.v1_2;
import app.callback2.w1_2;
import app.callback2.x0_2;
import app.callback2.z1_2;

import app.media.session.E_2;

import r2.v_2;

import app.coroutines.A0_2;
import app.coroutines.t0_2;
import app.coroutines.t5_2;

import s.P_2;
import s.V_2;

import app.ui.player.B4_2;

import y2.D_2;
import y2.y_2;

import z.f0_2;
import z.g0_2;
import z.q_2;

import z4.C_2;
import z4.F_2;
import z4.H_2;

/**
 * Implements every interface by switching on selector inside each method. A selector value not
 * listed in a method's cases falls to that method's default branch, so an unexpected selector
 * still runs the default cast rather than failing fast.
 */
public final class MultiplexedCallback implements a0_2, p_2, f0_2, F1.i_2, n2.j, N_2, b0_2, H0_2, n2.e_2, h1, E.a_2, n2.k_2, s_2 {
    // Chooses which callback body the shared interface methods run.
    public final int selector;
    /**
     * First captured value; its runtime type depends on selector, for example the track-selection
     * parameters in d case 1 or the session stub in g.
     */
    public final Object payload;
    /**
     * Second captured value, cast per case: an index array, a language string, a Bundle, an
     * AtomicReference or a list aligned with a surface list, depending on selector.
     */
    public final Object extra;

    /**
     * General constructor; the caller picks selector and must supply payload and extra of the
     * types that selector's cases cast to.
     */
    public MultiplexedCallback(final Object payload, final int selector, final Object extra) {
        this.selector = selector;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes selector to 11, which only g handles specially; controllerInfo is accepted but not
     * stored, so nothing here can read it later.
     */
    public MultiplexedCallback(final I0_2 stub, final v1_2 controllerInfo, final Bundle bundle) {
        this.selector = 11;
        this.payload = stub;
        this.extra = bundle;
    }

    /**
     * Case 13 rewrites track-selection overrides and installs them on the player; case 14 forwards
     * info to a live session; default forwards a load event to a listener.
     */
    @Override
    public void a(Object o) {
        switch (this.selector) {
            case 13: {
                r1_2 player = (r1_2) o;
                i1_2 owner = (i1_2) this.payload;
                // getClass() on a possibly null reference throws NullPointerException early,
                // acting as a null check before fields are read.
                owner.getClass();
                j0_2 parameters = (j0_2) this.extra;
                H_2 overrides = parameters.A_3;
                // With no overrides the incoming parameters are used unchanged; otherwise each
                // override is rebuilt so it points at the player's current group instance.
                if (!overrides.isEmpty()) {
                    i0_2 builder = parameters.a().c();
                    Iterator iterator = overrides.e_3().j_3();
                    while (iterator.hasNext()) {
                        k2.f0_2 override = (k2.f0_2) iterator.next();
                        e0_2 group = override.a;
                        // Looks up the player's current group by the override group's key b; a
                        // match is used only if the lengths a agree, so a same-key group with a
                        // different track count keeps the original override.
                        e0_2 current = (e0_2) owner.i.W.get(group.b);
                        if (current != null && override.a.a == current.a) {
                            builder.a(new k2.f0_2(current, override.b));
                            continue;
                        }
                        builder.a(override);
                    }
                    // The rebuilt parameters replace the local copy, so the comparison below uses
                    // the rewritten overrides.
                    parameters = builder.b();
                }
                player.w0();
                v_2 impl = player.a;
                impl.E0();
                w_2 trackSelector = impl.h;
                trackSelector.getClass();
                A2.s_2 defaultSelector = (A2.s_2) trackSelector;
                // Only when the parameters differ from what the selector already holds are new
                // parameters built by merging onto the current ones and an event with code 19 and
                // payload d_2(23, parameters) posted on impl.l; equal parameters cause no change
                // and no event.
                if (!parameters.equals(defaultSelector.e())) {
                    if (parameters instanceof A2.k_2) {
                        defaultSelector.j((A2.k_2) parameters);
                    }
                    A2.j parametersBuilder = new A2.j(defaultSelector.e());
                    parametersBuilder.d(parameters);
                    defaultSelector.j(new A2.k_2(parametersBuilder));
                    d_2 event = new d_2(23, parameters);
                    impl.l.f(19, event);
                }
                return;
            }
            case 14: {
                r1_2 player = (r1_2) o;
                // The session comes from e.get() and may be null; forwarding happens only when it
                // exists and h() is false.
                x0_2 session = (x0_2) ((i1_2) this.payload).e.get();
                if (session != null && !session.h()) {
                    session.f((o0) this.extra, false);
                }
                return;
            }
            default: {
                D_2 listener = (D_2) o;
                D2.d_2 event = (D2.d_2) this.payload;
                // Default case passes the event's index Q and its R field, cast to y_2, together
                // with the load data in extra.
                int index = event.Q;
                L0_2 loadData = (L0_2) this.extra;
                listener.y(index, (y_2) event.R, loadData);
                return;
            }
        }
    }

    /**
     * Case 17 runs a() on the session and on extra, then returns the session's m() future; the
     * default case turns a resolved surface list into a success or failure future.
     */
    @Override
    public z_2 apply(Object o) {
        switch (this.selector) {
            case 17: {
                Void ignored = (Void) o;
                P_2 session = (P_2) this.payload;
                session.a();
                ((c0_2) this.extra).a();
                return session.m();
            }
            default: {
                List surfaces = (List) o;
                s.c0_2 captureSession = (s.c0_2) this.payload;
                captureSession.getClass();
                B4_2.a("SyncCaptureSessionBase", "[" + captureSession + "] getSurface done with results: " + surfaces);
                E.k_2 result;
                // An empty list fails immediately because a capture session needs at least one
                // surface.
                if (surfaces.isEmpty()) {
                    IllegalArgumentException exception = new IllegalArgumentException("Unable to open capture session without surfaces");
                    result = new E.k_2(1, exception);
                } else if (surfaces.contains(null)) {
                    // extra must be index-aligned with the surface list: for surfaces [s0, null,
                    // s2], indexOf gives 1 and extra.get(1) is named in the Surface closed
                    // failure.
                    int indexOf = surfaces.indexOf(null);
                    Q_2 deferrableSurface = (Q_2) ((ArrayList) this.extra).get(indexOf);
                    O_2 closedException = new O_2("Surface closed", deferrableSurface);
                    result = new E.k_2(1, closedException);
                } else {
                    // Reached only when the list is non-empty and contains no null, so the success
                    // future holds usable surfaces.
                    result = E.i_2.c(surfaces);
                }
                return result;
            }
        }
    }

    /**
     * Converts every item in extra with b(true), collects them in an immutable list built by
     * F_2.l(), and sends it to callback.L0 with the stub's c value and the caller's sequence
     * number.
     */
    @Override
    public void b(final o3.n_2 callback, final int sequence) throws RemoteException {
        final o3.P_2 stub = (o3.P_2) this.payload;
        stub.getClass();
        final C_2 builder = F_2.l();
        for (int i = 0; i < ((List) this.extra).size(); ++i) {
            builder.a(((k2.D_2) ((List) this.extra).get(i)).b(true));
        }
        final z4.a0_2 items = builder.h();
        final k2.e_2 bundleList = new k2.e_2(items);
        callback.L0(stub.c, sequence, bundleList, true);
    }

    /**
     * Case 6 and case 8 notify an S_2 listener of an item and an int reason; the default case
     * stores a pending format on the metrics listener for l to consume later.
     */
    @Override
    public void c(Object o) {
        switch (this.selector) {
            case 6: {
                final S_2 listener = (S_2) o;
                final int intValue = (Integer) this.extra;
                listener.k((k2.D_2) this.payload, intValue);
                return;
            }
            case 8: {
                ((S_2) o).k(((n1_2) ((V_2) this.payload).a).n(), (Integer) this.extra);
                return;
            }
            default: {
                final s2.i_2 metricsListener = (s2.i_2) o;
                metricsListener.getClass();
                final s2.a_2 eventTime = (s2.a_2) this.payload;
                final y_2 mediaPeriodId = eventTime.d;
                // Without a media period id no session id can be computed, so the event is
                // dropped.
                if (mediaPeriodId != null) {
                    final L0_2 loadData = (L0_2) this.extra;
                    final k2.n_2 format = (k2.n_2) loadData.S;
                    format.getClass();
                    mediaPeriodId.getClass();
                    final d0_2 timeline = eventTime.b;
                    // The session id is resolved from the timeline and period so the later report
                    // can be tied to that playback session.
                    final String sessionId = metricsListener.b.c(timeline, mediaPeriodId);
                    final t5_2 pendingFormat = new t5_2(format, 7, sessionId);
                    // Track type routes the pending format: 0 and 2 both reach the final
                    // assignment to o, 1 goes to p, 3 goes to q, and any other value is ignored;
                    // for example 2 skips the inner checks because it is neither 1 nor 3 after the
                    // 2 test fails through.
                    final int trackType = loadData.P;
                    if (trackType != 0) {
                        if (trackType == 1) {
                            metricsListener.p = pendingFormat;
                            return;
                        }
                        if (trackType != 2) {
                            if (trackType != 3) {
                                return;
                            }
                            metricsListener.q = pendingFormat;
                            return;
                        }
                    }
                    metricsListener.o = pendingFormat;
                }
                return;
            }
        }
    }

    /**
     * Builds one selection candidate per track of the group; case 1 also computes a pixel budget
     * from the viewport limits in the parameters, the default case pairs each track with a
     * language string.
     */
    @Override
    public z4.a0_2 d(final int rendererIndex, final e0_2 group, final int[] supports) {
        switch (this.selector) {
            case 1: {
                // extra is indexed by renderer, so it must have an entry for every renderer index
                // passed in.
                final int mixedSupport = ((int[]) this.extra)[rendererIndex];
                final A2.k_2 params = (A2.k_2) this.payload;
                final int maxWidth = params.i;
                int maxHeight;
                int maxPixels;
                // A budget is computed only when both max width i and max height j are set; if
                // either is MAX_VALUE every track counts as within limit.
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = params.j) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int index = 0; index < group.a; index++) {
                        final k2.n_2 format = group.d[index];
                        final int width = format.u;
                        if (width > 0) {
                            final int height = format.v;
                            if (height > 0) {
                                int viewportHeight;
                                int viewportWidth;
                                // Swap the viewport when its orientation differs from the format's.
                                if (params.k && (width > height ? 1 : 0) != (maxWidth > maxHeight ? 1 : 0)) {
                                    viewportHeight = maxWidth;
                                    viewportWidth = maxHeight;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division:
                                // width*viewportHeight >= height*viewportWidth means the format is
                                // at least as wide as the viewport, so it is fitted by width.
                                final int scaledWidth = width * viewportHeight;
                                final int scaledHeight = height * viewportWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    // Example: format 1920x1080 in viewport 1280x720 gives 1382400
                                    // on both sides, so width is fitted and the height is
                                    // x.e(1382400, 1920), 720 for exact division, giving point
                                    // (1280, 720).
                                    final int scaled = x.e(scaledHeight, width);
                                    point = new Point(viewportWidth, scaled);
                                } else {
                                    final int scaled = x.e(scaledWidth, height);
                                    point = new Point(scaled, viewportHeight);
                                }
                                final int formatWidth = format.u;
                                final int pixels = formatWidth * height;
                                // A format counts as large enough when both sides reach 98 percent
                                // of the fitted size, truncated; for (1280, 720) that is at least
                                // 1254 by 705. The smallest such pixel count becomes the budget.
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                final C_2 builder = F_2.l();
                for (int index = 0; index < group.a; index++) {
                    final int pixelCount = group.d[index].b();
                    // A track is within limit when there is no budget, or its pixel count from b()
                    // is known (not -1) and does not exceed the budget; unknown sizes fail
                    // whenever a budget exists.
                    final boolean withinLimit = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    final int support = supports[index];
                    // Each candidate gets its own support flags plus the renderer-wide mixed
                    // support, so candidates can be ranked later with both.
                    builder.a(new r_2(rendererIndex, group, index, params, support, mixedSupport, withinLimit));
                }
                return builder.h();
            }
            default: {
                final C_2 builder = F_2.l();
                for (int index = 0; index < group.a; index++) {
                    final int support = supports[index];
                    final A2.k_2 params = (A2.k_2) this.payload;
                    final String language = (String) this.extra;
                    builder.a(new o_2(rendererIndex, group, index, params, support, language));
                }
                return builder.h();
            }
        }
    }

    /**
     * Case 9 applies a new session info and result, merging with any pending ones; the default
     * case updates available commands and the custom layout and notifies only what changed.
     */
    @Override
    public void e(final o3.P_2 stub) {
        final Object payload = this.payload;
        final Object extra = this.extra;
        switch (this.selector) {
            case 9:
                // Work is done only while h() holds on the stub; otherwise the update is dropped.
                if (stub.h()) {
                    final n1_2 pendingInfo = stub.z;
                    l1_2 result = (l1_2) extra;
                    n1_2 info = (n1_2) payload;
                    // An info and result already pending are merged with the incoming pair through
                    // k1_2.h so neither update is lost.
                    if (pendingInfo != null) {
                        final l1_2 pendingResult = stub.A;
                        if (pendingResult != null) {
                            final Pair pair = k1_2.h(pendingInfo, pendingResult, info, result, stub.u);
                            info = (n1_2) pair.first;
                            result = (l1_2) pair.second;
                        }
                    }
                    final Integer noChange = null;
                    stub.z = null;
                    stub.A = null;
                    // While stub.j is non-empty the merged pair is parked in z and A instead of
                    // being applied; the next call merges with it.
                    if (!stub.j.isEmpty()) {
                        stub.z = info;
                        stub.A = result;
                    } else {
                        final n1_2 oldInfo = stub.n;
                        // The new info is computed from the old one with l1_2.c, then each field
                        // pair is compared; a null reason below means that aspect did not change.
                        final n1_2 newInfo = (n1_2) k1_2.h(oldInfo, l1_2.c, info, result, stub.u).first;
                        stub.n = newInfo;
                        // The timeline reason comes from newInfo.f and is reported only when d or
                        // e differ between old and incoming info.
                        final Integer timelineChange = oldInfo.d.equals(info.d) && oldInfo.e.equals(info.e) ? null : Integer.valueOf(newInfo.f);
                        final k2.D_2 oldItem = oldInfo.n();
                        final k2.D_2 newItem = newInfo.n();
                        final int apiLevel = x.a;
                        final Integer itemChange = !Objects.equals(oldItem, newItem) ? Integer.valueOf(newInfo.b) : null;
                        // Position reason k is reported when j differs; the state reason when
                        // either u or t differs, carrying the new u.
                        final Integer positionChange = !oldInfo.j.equals(newInfo.j) ? Integer.valueOf(newInfo.k) : null;
                        final int oldState = oldInfo.u;
                        final int newState = newInfo.u;
                        stub.Z(oldInfo, newInfo, positionChange, oldState != newState || oldInfo.t != newInfo.t ? Integer.valueOf(newState) : noChange, timelineChange,
                                itemChange);
                    }
                }
                return;
            default:
                if (stub.h()) {
                    final k2.P_2 currentCommands = stub.s;
                    final int apiLevel = x.a;
                    final k2.P_2 commands = (k2.P_2) extra;
                    final boolean commandsEqual = Objects.equals(currentCommands, commands);
                    final w1_2 currentSessionCommands = stub.r;
                    final w1_2 sessionCommands = (w1_2) payload;
                    final boolean sessionCommandsEqual = Objects.equals(currentSessionCommands, sessionCommands);
                    // If both command sets equal the stored ones nothing is stored or notified.
                    if (!commandsEqual || !sessionCommandsEqual) {
                        stub.r = sessionCommands;
                        boolean availableChanged;
                        if (!commandsEqual) {
                            stub.s = commands;
                            final k2.P_2 previous = stub.u;
                            // Available commands u are recomputed from the new player commands and
                            // t with Q; availableChanged is true only when the result differs from
                            // the previous u.
                            availableChanged = !(stub.u = o3.P_2.Q(commands, stub.t)).equals(previous);
                        } else {
                            availableChanged = false;
                        }
                        boolean layoutChanged;
                        // The layout is recomputed with a0 only when session commands changed or
                        // available commands changed, since both feed it; otherwise the stored
                        // layout stays.
                        if (sessionCommandsEqual && !availableChanged) {
                            layoutChanged = false;
                        } else {
                            final z4.a0_2 previousLayout = stub.q;
                            layoutChanged = !(stub.q = o3.P_2.a0(stub.p, stub.o, sessionCommands, stub.u)).equals(previousLayout);
                        }
                        if (availableChanged) {
                            // Listeners are notified with code 13 only when the computed available
                            // commands actually changed.
                            final o3.z_2 notifier = new o3.z_2(stub, 6);
                            stub.h.f(13, notifier);
                        }
                        final o3.w_2 wrapper = stub.a;
                        if (!sessionCommandsEqual) {
                            wrapper.getClass();
                            // n2.b_2.i is given whether the current thread's looper is wrapper.e's
                            // looper before the callback in wrapper.d is invoked.
                            n2.b_2.i(Looper.myLooper() == wrapper.e.getLooper());
                            wrapper.d.y();
                        }
                        if (layoutChanged) {
                            wrapper.getClass();
                            n2.b_2.i(Looper.myLooper() == wrapper.e.getLooper());
                            final u_2 callback = wrapper.d;
                            callback.getClass();
                            callback.s();
                        }
                    }
                }
                return;
        }
    }

    /**
     * Each case sets up work that later completes the given completer and returns a string used as
     * the future's debug tag.
     */
    @Override
    public Object f(final F1.h_2 completer) {
        switch (this.selector) {
            case 4: {
                final O.e_2 provider = (O.e_2) this.payload;
                final z.r_2 cameraX = (z.r_2) this.extra;
                V5.j.f("this$0", provider);
                // The initialization chain is built while holding provider.a, so concurrent calls
                // set it up one at a time.
                synchronized (provider.a) {
                    final E.d_2 future = E.d_2.b(E.k_2.R);
                    final D0.h_2 initializer = new D0.h_2(6, cameraX);
                    final d_2 transform = new d_2(6, initializer);
                    final D.a_2 executor = t0_2.a();
                    future.getClass();
                    // Starts from an already finished future, transforms it with the initializer
                    // on the t0_2.a() executor, then completes the completer through l0.u_2 when
                    // the chained future finishes.
                    final E.d_2 chained = E.i_2.f(future, transform, executor);
                    final l0.u_2 callback = new l0.u_2(completer, 14, cameraX);
                    final D.a_2 callbackExecutor = t0_2.a();
                    chained.a(new E.h_2(chained, 0, callback), callbackExecutor);
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
            case 5: {
                final P.u_2 view = (P.u_2) this.payload;
                view.getClass();
                B4_2.a("TextureViewImpl", "Surface set on Preview.");
                final g0_2 request = view.h;
                final D.a_2 executor = t0_2.a();
                final e_2 listener = new e_2(3, completer);
                final Surface surface = (Surface) this.extra;
                // The surface in extra is handed to the request; the listener created from the
                // completer finishes it once the request reports the result.
                request.a(surface, executor, listener);
                return "provideSurface[request=" + view.h + " surface=" + surface + "]";
            }
            case 24: {
                final z.r_2 cameraX = (z.r_2) this.payload;
                cameraX.getClass();
                // The start time is captured before queueing so the task on cameraX.d can measure
                // initialization from this moment.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                final Context context = (Context) this.extra;
                final Executor executor = cameraX.d;
                executor.execute(new q_2(cameraX, context, executor, 1, completer, elapsedRealtime));
                return "CameraX initInternal";
            }
            default: {
                final g0_2 request = (g0_2) this.payload;
                request.getClass();
                ((AtomicReference) this.extra).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
        }
    }

    /**
     * Case 11 passes the info to stub.g.l; the default case removes the first timeline window
     * whose media id matches the one in extra.
     */
    @Override
    public void g(final o0 info) {
        switch (this.selector) {
            case 11: {
                final Bundle bundle = (Bundle) this.extra;
                final I0_2 stub = (I0_2) this.payload;
                if (bundle == null) {
                    stub.getClass();
                    final Bundle empty = Bundle.EMPTY;
                }
                stub.g.l(info);
                return;
            }
            default: {
                final I0_2 stub = (I0_2) this.payload;
                stub.getClass();
                final String mediaId = ((E_2) this.extra).P;
                // An empty or null media id is logged and ignored, so nothing is removed.
                if (TextUtils.isEmpty(mediaId)) {
                    n2.b_2.x("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
                } else {
                    final r1_2 player = stub.g.t;
                    // Removal needs the timeline, available only when player.D(17) is true;
                    // otherwise a warning is logged.
                    if (player.D(17)) {
                        final d0_2 timeline = player.y();
                        final k2.c0_2 window = new k2.c0_2();
                        // Windows are scanned in order and the first whose media item id c.a
                        // equals the id is removed; duplicates after it stay, and no match removes
                        // nothing.
                        for (int index = 0; index < timeline.o(); index++) {
                            if (TextUtils.equals(timeline.m(index, window, 0L).c.a, mediaId)) {
                                player.e0(index);
                                return;
                            }
                        }
                        return;
                    }
                    n2.b_2.x("MediaSessionLegacyStub",
                            "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
                }
                return;
            }
        }
    }

    /**
     * Returns a one-element extractor array: a subtitle-parsing c3.h_2 when the subtitle factory
     * accepts the format, else N2.a_2 wrapping the format.
     */
    @Override
    public F2.p_2[] h() {
        final y2.n_2 factory = (y2.n_2) this.payload;
        final q4.v_2 subtitleFactory = factory.c;
        final k2.n_2 format = (k2.n_2) this.extra;
        return new F2.p_2[]{subtitleFactory.p(format) ? new c3.h_2(factory.c.e(format), format) : new N2.a_2(format)};
    }

    /**
     * The incoming item is not forwarded; instead the payload, a k_2 in case 0 or an I_2
     * otherwise, is passed to extra's i as the source.
     */
    @Override
    public void i(final B.b0_2 item) {
        switch (this.selector) {
            case 0: {
                final k_2 source = (k_2) this.payload;
                source.getClass();
                ((a0_2) this.extra).i(source);
                return;
            }
            default: {
                final I_2 source = (I_2) this.payload;
                source.getClass();
                ((a0_2) this.extra).i(source);
                return;
            }
        }
    }

    /**
     * When session.h() is true an immediate future with z1_2(-100) is returned; otherwise the
     * payload's own j result is chained through x.P with a B.S_2 of kind 9 (case 15) or 10
     * (default).
     */
    @Override
    public Object j(final x0_2 session, final o0 info, final int index) {
        switch (this.selector) {
            case 15:
                return session.h() ? A0_2.b(new z1_2(-100))
                        : x.P((z_2) ((h1) this.payload).j(session, info, index), new B.S_2(session, info, (R0_2) this.extra, 9));
            default:
                return session.h() ? A0_2.b(new z1_2(-100))
                        : x.P((z_2) ((h1) this.payload).j(session, info, index), new B.S_2(session, info, (g1_2) this.extra, 10));
        }
    }

    /**
     * Chooses YUV mode only when extra's c.a() and info.d are both true, else DEFAULT; the
     * renderer is reconfigured with u(P) only when the mode actually changes.
     */
    @Override
    public void k(final z.j info) {
        final J.e_2 owner = (J.e_2) this.payload;
        owner.getClass();
        L.f_2 mode = L.f_2.DEFAULT;
        if (((g0_2) this.extra).c.a() && info.d) {
            mode = L.f_2.YUV;
        }
        final J.g_2 renderer = owner.P;
        // R is set through L.i_2.d and T is passed to L.i_2.c before the mode is compared, so
        // these run even when the mode stays the same.
        L.i_2.d((AtomicBoolean) renderer.R, true);
        L.i_2.c((Thread) renderer.T);
        if ((L.f_2) renderer.b0 != mode) {
            renderer.b0 = mode;
            renderer.u(renderer.P);
        }
    }

    /**
     * Handles a batch of player events for a metrics listener: updates playback sessions, reports
     * DRM type, errors, track formats, network type and playback state, and ends sessions on event
     * 1028.
     */
    @Override
    public void l(final Object o, final k2.l_2 events) {
        final s2.d_2 collector = (s2.d_2) this.payload;
        final U_2 player = (U_2) this.extra;
        final s2.i_2 listener = (s2.i_2) o;
        final SparseArray eventTimes = collector.T;
        // Copies the event time of each flagged event out of the collector's T array; getClass()
        // throws if an event has no recorded time, so every flagged event must have one.
        final SparseArray eventTimesByType = new SparseArray<>(events.a.size());
        for (int i = 0; i < events.a.size(); i++) {
            final int event = events.b(i);
            final s2.a_2 eventTime = (s2.a_2) eventTimes.get(event);
            eventTime.getClass();
            eventTimesByType.append(event, eventTime);
        }
        listener.getClass();
        // With no flagged events nothing is reported, not even network or state changes.
        if (events.a.size() != 0) {
            for (int i = 0; i < events.a.size(); i++) {
                final int event = events.b(i);
                final s2.a_2 eventTime = (s2.a_2) eventTimesByType.get(event);
                eventTime.getClass();
                // Event 0: the session manager switches to the new timeline and drops every
                // session that does not survive the change, b false, or has finished, a true.
                if (event == 0) {
                    final s2.f_2 sessionManager = listener.b;
                    synchronized (sessionManager) {
                        sessionManager.d.getClass();
                        final d0_2 previousTimeline = sessionManager.e;
                        sessionManager.e = eventTime.b;
                        final Iterator iterator = sessionManager.c.values().iterator();
                        while (iterator.hasNext()) {
                            final s2.e_2 session = (s2.e_2) iterator.next();
                            // A session stays only when b holds for the old and new timeline and a
                            // does not; removed active sessions, e true, notify d, and the current
                            // one is first finished with a().
                            if (session.b(previousTimeline, sessionManager.e) && !session.a(eventTime)) {
                                continue;
                            }
                            iterator.remove();
                            if (session.e) {
                                if (session.a.equals(sessionManager.f)) {
                                    sessionManager.a(session);
                                }
                                sessionManager.d.d(eventTime, session.a);
                            }
                        }
                        // After pruning, d(eventTime) lets the manager update sessions for the new
                        // state.
                        sessionManager.d(eventTime);
                    }
                } else if (event == 11) {
                    final s2.f_2 sessionManager = listener.b;
                    final int reason = listener.k;
                    synchronized (sessionManager) {
                        sessionManager.d.getClass();
                        final int reasonIsZero = reason == 0 ? 1 : 0;
                        final Iterator iterator = sessionManager.c.values().iterator();
                        while (iterator.hasNext()) {
                            final s2.e_2 session = (s2.e_2) iterator.next();
                            if (session.a(eventTime)) {
                                iterator.remove();
                                if (session.e) {
                                    final boolean isCurrent = session.a.equals(sessionManager.f);
                                    if (reasonIsZero != 0 && isCurrent) {
                                        final boolean flag = session.f;
                                    }
                                    if (isCurrent) {
                                        sessionManager.a(session);
                                    }
                                    sessionManager.d.d(eventTime, session.a);
                                }
                            }
                        }
                        sessionManager.d(eventTime);
                    }
                } else {
                    // Any other event only updates sessions through e(eventTime).
                    listener.b.e(eventTime);
                }
            }
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            if (events.a.get(0)) {
                final s2.a_2 eventTime = (s2.a_2) eventTimesByType.get(0);
                eventTime.getClass();
                // After a timeline change, c is called with the timeline and period only when a
                // metrics builder j exists.
                if (listener.j != null) {
                    listener.c(eventTime.b, eventTime.d);
                }
            }
            if (events.a.get(2) && listener.j != null) {
                final z4.D_2 groups = player.n().a.listIterator(0);
                k2.k_2 drmInitData;
                // Searches all track groups for the first selected track, e true, with DRM init
                // data r; the labeled break exits both loops on the first hit.
                search: while (true) {
                    if (!groups.hasNext()) {
                        drmInitData = null;
                        break;
                    }
                    final l0_2 group = (l0_2) groups.next();
                    for (int i = 0; i < group.a; i++) {
                        if (group.e[i]) {
                            drmInitData = group.b.d[i].r;
                            if (drmInitData != null) {
                                break search;
                            }
                        }
                    }
                }
                if (drmInitData != null) {
                    final PlaybackMetrics.Builder builder = listener.j;
                    final int apiLevel = x.a;
                    int i = 0;
                    // Scans the scheme entries in order and uses the first UUID matching d, e or
                    // c, giving types 3, 2 or 6; if none match after all S entries, type 1 is
                    // used.
                    while (true) {
                        int drmType;
                        if (i < drmInitData.S) {
                            final UUID uuid = drmInitData.P[i].Q;
                            if (uuid.equals(k2.f_2.d)) {
                                drmType = 3;
                            } else if (uuid.equals(k2.f_2.e)) {
                                drmType = 2;
                            } else {
                                if (!uuid.equals(k2.f_2.c)) {
                                    i++;
                                    continue;
                                }
                                drmType = 6;
                            }
                        } else {
                            drmType = 1;
                        }
                        s2.g_2.m(builder, drmType);
                        break;
                    }
                }
            }
            if (events.a.get(1011)) {
                // Counts occurrences of event 1011 on the listener's z counter.
                listener.z++;
            }
            final M_2 error = listener.n;
            // A pending error n is reported once per batch and then cleared, so the same error is
            // not reported twice.
            if (error != null) {
                final int stateFlag = listener.v == 4 ? 1 : 0;
                final int errorCode = error.P;
                R1.h_2 errorInfo;
                // Error code P 1001 maps straight to (20, 0); every other error is classified by
                // its cause below.
                if (errorCode == 1001) {
                    errorInfo = new R1.h_2(20, 0, 6);
                } else {
                    int isRendererError;
                    int formatSupport;
                    // For r2.m_2 errors, Y == 1 marks a renderer error and c0 holds the
                    // format-support value used further down.
                    if (error instanceof r2.m_2) {
                        final r2.m_2 playbackException = (r2.m_2) error;
                        if (playbackException.Y == 1) {
                            isRendererError = 1;
                        } else {
                            isRendererError = 0;
                        }
                        formatSupport = playbackException.c0;
                    } else {
                        isRendererError = 0;
                        formatSupport = 0;
                    }
                    final Throwable cause = error.getCause();
                    // The cause must be non-null; getClass() throws otherwise.
                    cause.getClass();
                    if (cause instanceof IOException) {
                        // A p2.w_2 cause reports code 5 with its S value carried as the sub-code.
                        if (cause instanceof p2.w_2) {
                            final p2.w_2 responseException = (p2.w_2) cause;
                            errorInfo = new R1.h_2(5, responseException.S, 6);
                        } else if (!(cause instanceof p2.v_2) && !(cause instanceof K_2)) {
                            final boolean isDataSourceException = cause instanceof p2.u_2;
                            if (!isDataSourceException && !(cause instanceof p2.C_2)) {
                                if (errorCode == 1002) {
                                    errorInfo = new R1.h_2(21, 0, 6);
                                } else if (cause instanceof u2.g_2) {
                                    final Throwable drmCause = cause.getCause();
                                    drmCause.getClass();
                                    if (drmCause instanceof MediaDrm.MediaDrmStateException) {
                                        // The diagnostic info string is turned into an int by x.q
                                        // and bucketed by x.p: 6002 gives 24, 6003 gives 28, 6004
                                        // gives 25, 6005 gives 26, anything else 27; the parsed
                                        // value is the sub-code.
                                        final int diagnosticCode = x.q(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                        int drmErrorCode;
                                        switch (x.p(diagnosticCode)) {
                                            case 6002:
                                                drmErrorCode = 24;
                                                break;
                                            case 6003:
                                                drmErrorCode = 28;
                                                break;
                                            case 6004:
                                                drmErrorCode = 25;
                                                break;
                                            case 6005:
                                                drmErrorCode = 26;
                                                break;
                                            default:
                                                drmErrorCode = 27;
                                                break;
                                        }
                                        errorInfo = new R1.h_2(drmErrorCode, diagnosticCode, 6);
                                    } else if (x.a >= 23 && drmCause instanceof MediaDrmResetException) {
                                        errorInfo = new R1.h_2(27, 0, 6);
                                    } else if (drmCause instanceof NotProvisionedException) {
                                        errorInfo = new R1.h_2(24, 0, 6);
                                    } else if (drmCause instanceof DeniedByServerException) {
                                        errorInfo = new R1.h_2(29, 0, 6);
                                    } else if (drmCause instanceof u2.y_2) {
                                        errorInfo = new R1.h_2(23, 0, 6);
                                    } else if (drmCause instanceof u2.d_2) {
                                        errorInfo = new R1.h_2(28, 0, 6);
                                    } else {
                                        errorInfo = new R1.h_2(30, 0, 6);
                                    }
                                } else if (cause instanceof p2.r_2 && cause.getCause() instanceof FileNotFoundException) {
                                    final Throwable fileCause = cause.getCause();
                                    fileCause.getClass();
                                    final Throwable errnoCause = fileCause.getCause();
                                    // A file not found whose own cause is an ErrnoException with
                                    // EACCES reports 32; any other file-not-found chain reports
                                    // 31.
                                    errorInfo = errnoCause instanceof ErrnoException
                                            && ((ErrnoException) errnoCause).errno == OsConstants.EACCES
                                            ? new R1.h_2(32, 0, 6) : new R1.h_2(31, 0, 6);
                                } else {
                                    errorInfo = new R1.h_2(9, 0, 6);
                                }
                            } else if (n2.p_2.b(listener.a).c() == 1) {
                                errorInfo = new R1.h_2(3, 0, 6);
                            } else {
                                final Throwable networkCause = cause.getCause();
                                if (networkCause instanceof UnknownHostException) {
                                    errorInfo = new R1.h_2(6, 0, 6);
                                } else if (networkCause instanceof SocketTimeoutException) {
                                    errorInfo = new R1.h_2(7, 0, 6);
                                } else if (isDataSourceException && ((p2.u_2) cause).R == 1) {
                                    errorInfo = new R1.h_2(4, 0, 6);
                                } else {
                                    errorInfo = new R1.h_2(8, 0, 6);
                                }
                            }
                        } else {
                            // p2.v_2 or K_2 causes report 10 when listener state v is 4, else 11.
                            errorInfo = new R1.h_2(stateFlag != 0 ? 10 : 11, 0, 6);
                        }
                    } else {
                        // Defaults to 24 so the 6002 bucket of the crypto switch, which only
                        // breaks, keeps 24.
                        int drmErrorCode = 24;
                        // Renderer errors are classed by format support: 0 or 1 give 35, 3 gives
                        // 15, 2 gives 23; other support values fall through to the cause checks.
                        if (isRendererError != 0 && (formatSupport == 0 || formatSupport == 1)) {
                            errorInfo = new R1.h_2(35, 0, 6);
                        } else if (isRendererError != 0 && formatSupport == 3) {
                            errorInfo = new R1.h_2(15, 0, 6);
                        } else if (isRendererError != 0 && formatSupport == 2) {
                            errorInfo = new R1.h_2(23, 0, 6);
                        } else if (cause instanceof w2.p_2) {
                            // The w2.p_2 S string is parsed by x.q into the sub-code reported with
                            // 13.
                            final int diagnosticCode = x.q(((w2.p_2) cause).S);
                            errorInfo = new R1.h_2(13, diagnosticCode, 6);
                        } else if (cause instanceof w2.m_2) {
                            final w2.m_2 decoderException = (w2.m_2) cause;
                            errorInfo = new R1.h_2(14, decoderException.P, 6);
                        } else if (cause instanceof OutOfMemoryError) {
                            errorInfo = new R1.h_2(14, 0, 6);
                        } else if (cause instanceof t2.h_2) {
                            final t2.h_2 initException = (t2.h_2) cause;
                            errorInfo = new R1.h_2(17, initException.P, 6);
                        } else if (cause instanceof t2.i_2) {
                            final t2.i_2 writeException = (t2.i_2) cause;
                            errorInfo = new R1.h_2(18, writeException.P, 6);
                        } else if (cause instanceof MediaCodec.CryptoException) {
                            final int cryptoErrorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                            switch (x.p(cryptoErrorCode)) {
                                case 6002:
                                    break;
                                case 6003:
                                    drmErrorCode = 28;
                                    break;
                                case 6004:
                                    drmErrorCode = 25;
                                    break;
                                case 6005:
                                    drmErrorCode = 26;
                                    break;
                                default:
                                    drmErrorCode = 27;
                                    break;
                            }
                            errorInfo = new R1.h_2(drmErrorCode, cryptoErrorCode, 6);
                        } else {
                            errorInfo = new R1.h_2(22, 0, 6);
                        }
                    }
                }
                // Time since creation is elapsedRealtime minus d, the listener's start time, so
                // all reports share one clock.
                listener.c.reportPlaybackErrorEvent(s2.h_2.f().setTimeSinceCreatedMillis(elapsedRealtime - listener.d)
                        .setErrorCode(errorInfo.b).setSubErrorCode(errorInfo.c).setException(error).build());
                // A marks that something was reported; n is cleared so the next batch does not
                // repeat it.
                listener.A = true;
                listener.n = null;
            }
            int newState;
            int candidateState;
            // When tracks changed, a type with no track clears its stored format and reports null
            // via e with type 1 for video, 0 for audio, 2 for text.
            if (events.a.get(2)) {
                final m0_2 tracks = player.n();
                final boolean hasVideo = tracks.a(2);
                final boolean hasAudio = tracks.a(1);
                final boolean hasText = tracks.a(3);
                // If no video, audio or text track exists, formats are kept and only the state
                // defaults are set.
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo) {
                        final k2.n_2 videoFormat = listener.r;
                        final int apiLevel = x.a;
                        if (Objects.equals(videoFormat, null)) {
                            newState = 2;
                            candidateState = 10;
                        } else {
                            final int wasNull = listener.r == null ? 1 : 0;
                            listener.r = null;
                            candidateState = 10;
                            newState = 2;
                            listener.e(1, elapsedRealtime, null, wasNull);
                        }
                    } else {
                        newState = 2;
                        candidateState = 10;
                    }
                    if (!hasAudio) {
                        final k2.n_2 audioFormat = listener.s;
                        final int apiLevel = x.a;
                        if (!Objects.equals(audioFormat, null)) {
                            final int wasNull = listener.s == null ? 1 : 0;
                            listener.s = null;
                            listener.e(0, elapsedRealtime, null, wasNull);
                        }
                    }
                    if (!hasText) {
                        final k2.n_2 textFormat = listener.t;
                        final int apiLevel = x.a;
                        if (!Objects.equals(textFormat, null)) {
                            final int wasNull = listener.t == null ? 1 : 0;
                            listener.t = null;
                            listener.e(2, elapsedRealtime, null, wasNull);
                        }
                    }
                } else {
                    newState = 2;
                    candidateState = 10;
                }
            } else {
                newState = 2;
                candidateState = 10;
            }
            // A pending format set by c is consumed only when listener.a accepts it; a changed
            // format is stored and reported through e.
            if (listener.a(listener.o)) {
                final k2.n_2 format = (k2.n_2) listener.o.Q;
                // A video format with unknown height, v == -1, is left pending until a later
                // batch.
                if (format.v != -1) {
                    final k2.n_2 current = listener.r;
                    final int apiLevel = x.a;
                    if (!Objects.equals(current, format)) {
                        final int wasNull = listener.r == null ? 1 : 0;
                        listener.r = format;
                        listener.e(1, elapsedRealtime, format, wasNull);
                    }
                    listener.o = null;
                }
            }
            if (listener.a(listener.p)) {
                final k2.n_2 format = (k2.n_2) listener.p.Q;
                final k2.n_2 current = listener.s;
                final int apiLevel = x.a;
                if (!Objects.equals(current, format)) {
                    final int wasNull = listener.s == null ? 1 : 0;
                    listener.s = format;
                    listener.e(0, elapsedRealtime, format, wasNull);
                }
                listener.p = null;
            }
            if (listener.a(listener.q)) {
                final k2.n_2 format = (k2.n_2) listener.q.Q;
                final k2.n_2 current = listener.t;
                final int apiLevel = x.a;
                if (!Objects.equals(current, format)) {
                    final int wasNull = listener.t == null ? 1 : 0;
                    listener.t = format;
                    listener.e(2, elapsedRealtime, format, wasNull);
                }
                listener.q = null;
            }
            int networkType;
            // Maps the network type from n2.p_2 c() to the reported type, for example 1 becomes 9
            // and 7 becomes 3; values without a case become 1.
            switch (n2.p_2.b(listener.a).c()) {
                case 0:
                    networkType = 0;
                    break;
                case 1:
                    networkType = 9;
                    break;
                case 2:
                    networkType = 2;
                    break;
                case 3:
                    networkType = 4;
                    break;
                case 4:
                    networkType = 5;
                    break;
                case 5:
                    networkType = 6;
                    break;
                case 7:
                    networkType = 3;
                    break;
                case 9:
                    networkType = 8;
                    break;
                case 10:
                    networkType = 7;
                    break;
                default:
                    networkType = 1;
                    break;
            }
            // A network event is sent only when the mapped type differs from the last one in m.
            if (networkType != listener.m) {
                listener.m = networkType;
                listener.c.reportNetworkEvent(s2.h_2.e().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - listener.d)
                        .build());
            }
            // u is cleared whenever the player state is not 2; w is cleared when there is no
            // player error and set when event 10 is flagged.
            if (player.c() != 2) {
                listener.u = false;
            }
            if (player.f() == null) {
                listener.w = false;
            } else if (events.a.get(10)) {
                listener.w = true;
            }
            final int playbackState = player.c();
            // u takes priority with 5, then w with 13, then player state 4 with 11.
            if (listener.u) {
                newState = 5;
            } else if (listener.w) {
                newState = 13;
            } else if (playbackState == 4) {
                newState = 11;
            } else if (playbackState == 2) {
                final int currentState = listener.l;
                // In state 2 the defaults are kept when the last state l is 0, 2 or 12; example: l
                // = 3, l() true, x() 0 sets candidate 6, so state 6 is reported.
                if (currentState != 0 && currentState != 2 && currentState != 12) {
                    if (!player.l()) {
                        newState = 7;
                    } else {
                        if (player.x() == 0) {
                            candidateState = 6;
                        }
                        newState = candidateState;
                    }
                }
            } else {
                // In state 3, l() false gives 4, x() non-zero gives 9, otherwise 3; state 1 after
                // any earlier state gives 12; anything else keeps l.
                candidateState = 3;
                if (playbackState != 3) {
                    if (playbackState == 1 && listener.l != 0) {
                        newState = 12;
                    } else {
                        newState = listener.l;
                    }
                } else if (!player.l()) {
                    newState = 4;
                } else if (player.x() != 0) {
                    newState = 9;
                } else {
                    newState = candidateState;
                }
            }
            // A state event is sent only on change, and A is set to record that a report happened.
            if (listener.l != newState) {
                listener.l = newState;
                listener.A = true;
                listener.c.reportPlaybackStateEvent(s2.g_2.l().setState(listener.l)
                        .setTimeSinceCreatedMillis(elapsedRealtime - listener.d).build());
            }
            // Event 1028 finishes the current session with a(), then removes every session and
            // notifies d for active ones if d is set.
            if (events.a.get(1028)) {
                final s2.f_2 sessionManager = listener.b;
                final s2.a_2 eventTime = (s2.a_2) eventTimesByType.get(1028);
                eventTime.getClass();
                synchronized (sessionManager) {
                    final String currentSessionId = sessionManager.f;
                    if (currentSessionId != null) {
                        final s2.e_2 current = (s2.e_2) sessionManager.c.get(currentSessionId);
                        current.getClass();
                        // The current session must exist in c; getClass() throws if the id is
                        // stale.
                        sessionManager.a(current);
                    }
                    final Iterator iterator = sessionManager.c.values().iterator();
                    while (iterator.hasNext()) {
                        final s2.e_2 session = (s2.e_2) iterator.next();
                        iterator.remove();
                        if (session.e) {
                            final s2.i_2 sessionListener = sessionManager.d;
                            if (sessionListener != null) {
                                sessionListener.d(eventTime, session.a);
                            }
                        }
                    }
                }
            }
        }
    }
}
