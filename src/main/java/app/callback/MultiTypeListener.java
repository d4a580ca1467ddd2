/*
 * Serves as one listener object for many callback interfaces: an integer kind selects the
 * behaviour, and the target is cast to whatever type that behaviour needs. The methods a, c, e, f
 * and handleResult switch on kind; the other methods never read it and always cast target to a
 * single type. The behaviours cover collecting subtitle items, routing a surface to a player and
 * notifying k2.S_2 listeners. They also apply a controller's connection result, hand out future
 * completers, clamp a time to an index range, discard a stray image and remove a listener from a
 * shared list. A kind paired with a target of the wrong type fails with ClassCastException.
 */
package app.callback;

import A2.p_2;

import B.a0_2;

import D4.z_2;

import F2.J_2;

import P.u_2;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.RemoteException;
import android.view.Surface;

import com.branolix.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import k2.I_2;
import k2.S_2;
import k2.e0_2;
import k2.j0_2;

import o2.q_2;

import app.callback2.B1_2;
import app.callback2.P_2;
import app.callback2.b0_2;
import app.callback2.f1_2;
import app.callback2.h1;
import app.callback2.i1_2;
import app.callback2.k1_2;
import app.callback2.o0;
import app.callback2.r1_2;
import app.callback2.v1_2;
import app.callback2.w_2;
import app.callback2.x0_2;
import app.callback2.y1_2;
import app.callback2.z1_2;

import app.media.session.Q_2;

import r2.s_2;
import r2.v_2;
import r2.x;

import app.coroutines.n0_2;

import app.ui.player.B4_2;

import u0.U_2;

import z4.C_2;
import z4.F_2;

public final class MultiTypeListener implements
        a0_2,
        p_2,
        F1.i_2,
        F2.g_2,
        E.a_2,
        p.a_2,
        n2.e_2,
        q_2,
        w4.d_2,
        w4.b_2,
        b0_2,
        h1,
        f1_2,
        n2.j {

    /** Selects which callback behaviour this instance performs. */
    public final int kind;
    /** The object the callback acts on; its type depends on {@link #kind}. */
    public final Object target;

    public MultiTypeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public z_2 apply(Object o) {
        return (z_2) ((D0.h_2) target).c(o);
    }

    /**
     * Fixes kind at 2 and stores the content as a V5.k_2, which is the type removeListener later
     * casts target to.
     */
    public MultiTypeListener(U5.e_2 content) {
        this.kind = 2;
        this.target = (V5.k_2) content;
    }

    @Override
    public Object apply_2(Object o) {
        return (O.e_2) ((O.d_2) target).c(o);
    }

    /**
     * Kind 9 queues a subtitle in a collector, kind 10 hands the item to a C_2, and every other
     * kind attaches the target Surface to the wrapper's player.
     */
    @Override
    public void a(Object o) {
        int current = kind;
        switch (current) {
            case 9: {
                c3.a_2 item = (c3.a_2) o;
                c3.h_2 collector = (c3.h_2) this.target;
                collector.getClass();
                // Each item is queued in the collector's c list whether or not it is emitted now.
                c3.g_2 subtitle = new c3.g_2(item.b, b4.g_2.z(item.a, item.c));
                collector.c.add(subtitle);
                long threshold = collector.j;
                // The item is passed to b at once only when the collector's j equals this sentinel
                // value or when item.b is at or past j. Otherwise it stays queued in c.
                if (threshold == -9223372036854775807L || item.b >= threshold) {
                    collector.b(subtitle);
                }
                break;
            }
            case 10: {
                c3.a_2 item = (c3.a_2) o;
                ((C_2) this.target).a(item);
                break;
            }
            default: {
                r1_2 wrapper = (r1_2) o;
                Surface surface = (Surface) target;
                wrapper.w0();
                v_2 player = wrapper.a;
                player.E0();
                player.y0(surface);
                // o0 receives (0, 0) when the surface is cleared and (-1, -1) when one is set.
                int i = surface == null ? 0 : -1;
                player.o0(i, i);
                break;
            }
        }
    }

    @Override
    public void b(Object o) {
        ((m5.n_2) this.target).c(o);
    }

    /**
     * Notifies a k2.S_2 listener through the callback that matches kind: 22 to 26 each pass their
     * typed target, and any other kind passes the target as a List.
     */
    @Override
    public void c(Object o) {
        int current = kind;
        S_2 listener = (S_2) o;
        switch (current) {
            case 22:
                listener.j((k2.c_2) target);
                break;
            case 23:
                listener.L((j0_2) target);
                break;
            case 24:
                listener.O((m2.c_2) target);
                break;
            case 25:
                // Kind 25 passes a value from the target's P field, not the target itself.
                listener.F(((s_2) target).P.M);
                break;
            case 26:
                listener.Q((I_2) target);
                break;
            default:
                listener.u((List) target);
                break;
        }
    }

    /**
     * Builds one A2.g_2 per track index below group.a, all sharing the same params. supports must
     * hold at least group.a entries, or the loop throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public z4.a0_2 d(int i, e0_2 group, int[] supports) {
        C_2 builder = F_2.l();
        for (int index = 0; index < group.a; index++) {
            int support = supports[index];
            A2.k_2 params = (A2.k_2) this.target;
            builder.a(new A2.g_2(i, group, index, params, support));
        }
        return builder.h();
    }

    @Override
    public void e(P_2 controller) {
        int current = kind;
        switch (current) {
            case 17: {
                // Kind 17 acts only when the controller's h() is true and its j queue is empty. It
                // adopts the new state only if its c is strictly greater and k1_2.d accepts the
                // pair: old c=10 and new c=12 replaces it, while equal values leave it unchanged.
                if (controller.h() && controller.j.isEmpty()) {
                    y1_2 oldState = controller.n.c;
                    long oldValue = oldState.c;
                    y1_2 newState = (y1_2) this.target;
                    if (oldValue < newState.c && k1_2.d(newState, oldState)) {
                        controller.n = controller.n.g(newState);
                    }
                    break;
                } else break;
            }
            default: {
                o3.j connection = (o3.j) this.target;
                o3.n_2 existing = controller.v;
                w_2 listener = controller.a;
                // A connection result is applied only once. When v is already set, the result is
                // logged as a duplicate and listener.t() is called instead.
                if (existing == null) {
                    controller.v = connection.c;
                    controller.r = connection.e;
                    k2.P_2 commands = P_2.Q(connection.f, connection.g);
                    controller.s = connection.f;
                    controller.t = connection.g;
                    controller.u = commands;
                    controller.o = connection.k;
                    controller.p = connection.l;
                    // q is derived from the values just stored, so s, t, u, r, o and p must be set
                    // before it.
                    controller.q = P_2.a0(connection.l, connection.k, controller.r, commands);
                    D2.d_2 builder = new D2.d_2(19, (byte) 0);
                    // Only buttons whose command has a equal to 0 are registered, keyed by the
                    // command's b.
                    for (int i = 0; i < connection.n.size(); i++) {
                        o3.b_2 button = (o3.b_2) connection.n.get(i);
                        v1_2 command = button.a;
                        if (command != null && command.a == 0) {
                            builder.s(command.b, button);
                        }
                    }
                    builder.g();
                    controller.n = connection.j;
                    B1_2 info = controller.e;
                    MediaSession.Token token = connection.m;
                    // When the connection carries no session token, the token from info.a.o() is
                    // used instead. If both are null, no MediaController is created.
                    if (token == null) {
                        token = info.a.o();
                    }
                    if (token != null) {
                        controller.w = new MediaController(controller.d, token);
                    }
                    // If linking the death recipient fails, listener.t() is called and the method
                    // returns before k is built and before listener.h().
                    try {
                        connection.c.asBinder().linkToDeath(controller.g, 0);
                    } catch (RemoteException e) {
                        listener.t();
                        return;
                    }
                    controller.k = new B1_2(info.a.b(), connection.a, connection.b, info.a.h(), connection.c, connection.h, token);
                    listener.h();
                    return;
                }
                n2.b_2.n("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                listener.t();
                break;
            }
        }
    }

    /**
     * Each kind stores the completer where its target will complete it later and returns a label
     * naming the operation. The default kind instead hands the completer to an x task run on the
     * session's c executor.
     */
    @Override
    public Object f(F1.h_2 completer) {
        int current = kind;
        switch (current) {
            case 3: {
                J.l_2 future = (J.l_2) this.target;
                future.p = completer;
                return "SettableFuture hashCode: " + future.hashCode();
            }
            case 4: {
                J.n_2 output = (J.n_2) this.target;
                output.Z = completer;
                return "SurfaceOutputImpl close future complete";
            }
            case 8: {
                u_2 view = (u_2) this.target;
                view.k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
            default: {
                s.i_2 session = (s.i_2) this.target;
                session.getClass();
                x task = new x(session, 1, completer);
                session.c.execute(task);
                return "updateSessionConfigAsync";
            }
        }
    }

    @Override
    public void g(r1_2 wrapper, o0 o) {
        ((n2.e_2) this.target).a(wrapper);
    }

    /**
     * Scales time by e and divides by 1,000,000, then clamps the result to 0 through j - 1. For
     * example, time 2,000,000 with e=30 gives 60, which becomes j - 1 if j is 60 or less.
     */
    @Override
    public long h(long time) {
        F2.v_2 seekMap = (F2.v_2) this.target;
        return n2.x.h((time * seekMap.e) / 1000000L, 0L, seekMap.j - 1L);
    }

    /**
     * Any image the reader returns is logged and closed so it is not held open. An
     * IllegalStateException from the reader is ignored, and any other throwable is rethrown
     * unwrapped.
     */
    @Override
    public void i(B.b0_2 reader) {
        try {
            ((l0.u_2) target).getClass();
            try {
                AutoCloseable image = reader.g();
                if (image != null) {
                    n0_2.a();
                    B4_2.e("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                    image.close();
                }
            } catch (IllegalStateException e) {
                // ignore
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The session is passed to the target and i1_2.W0 is run only when source.h() is false. Either
     * way the method returns D4.v_2.Q.
     */
    @Override
    public Object j(x0_2 source, o0 o, int i) {
        D4.v_2 unit = D4.v_2.Q;
        if (!source.h()) {
            r1_2 session = source.t;
            ((f1_2) target).g(session, o);
            i1_2.W0(o, i, new z1_2(0));
        }
        return D4.v_2.Q;
    }

    @Override
    public void k(long time, n2.q_2 output) {
        F2.b_2.d(time, output, (J_2[]) ((Q_2) target).R);
    }

    /**
     * Passes the task, labelled "it", to V5.j.f before closing the target.
     */
    @Override
    public void l(w4.i_2 task) {
        V5.j.f("it", task);
        ((z.a0_2) this.target).close();
    }

    /**
     * Under the E0.q_2.b lock, builds a new list without the first element equal to the target and
     * swaps it into E0.q_2.g. The shared list is never mutated, so code already iterating the old
     * list is not disturbed. Later duplicates of the target stay in the list.
     */
    public void removeListener() {
        V5.k_2 listener = (V5.k_2) target;
        synchronized (E0.q_2.b) {
            Iterable current = (List) E0.q_2.g;
            V5.j.f("<this>", current);
            ArrayList list = new ArrayList(H5.p_2.j(current, 10));
            int found = 0;
            for (Object o : current) {
                int keep = 1;
                // only the first matching entry is dropped
                if (found == 0 && V5.j.a(o, listener)) {
                    found = 1;
                    keep = 0;
                }
                if (keep != 0) {
                    list.add(o);
                }
            }
            E0.q_2.g = list;
        }
    }

    /**
     * Kind 12 forwards the result to the callback held by the target's value. Any other kind needs
     * a non-null Boolean, ignores its value and records notif_asked as true in the activity's
     * preferences.
     */
    public void handleResult(Object o) {
        Object owner = target;
        switch (kind) {
            case 12: {
                ((U5.c_2) ((U_2) owner).getValue()).c(o);
                break;
            }
            default: {
                ((Boolean) o).booleanValue();
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MainActivity mainActivity = (MainActivity) owner;
                mainActivity.getPreferences(0).edit().putBoolean("notif_asked", true).apply();
                break;
            }
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
