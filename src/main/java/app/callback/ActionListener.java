/*
 * Runs one of several callback behaviours, chosen by kind, on a target whose type depends on that
 * kind. Kind 0 ignores the captured event and calls n0_2.a. Kind 1 posts one J.j per entry of the
 * target map. Kind 2 logs and then runs the S_2 callback if one is set. Any other kind passes the
 * result to an F1.h_2.
 */
package app.callback;

import B.S_2;

import java.util.Map;

import l0.u_2;

import app.coroutines.n0_2;

import app.ui.player.B4_2;

public final class ActionListener implements Q1.a_2 {

    /** Selects which callback behaviour this instance performs. */
    public final int kind;
    /** The object the callback acts on; its type depends on {@link #kind}. */
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object o) {
        switch (this.kind) {
            case 0: {
                CaptureEvent event = (CaptureEvent) o;
                ((u_2) this.target).getClass();
                n0_2.a();
                break;
            }
            case 1: {
                z.j info = (z.j) o;
                for (Map.Entry<L.b_2, J.m_2> entry : ((Map<L.b_2, J.m_2>) this.target).entrySet()) {
                    // The offset from the key's f to info.b is negated when the key's g flag is
                    // set: with b=5 and f=2 it is 3, or -3 when g is true. C.f_2.f then turns it
                    // into the steps value.
                    int diff = info.b - entry.getKey().f;
                    if (entry.getKey().g) {
                        diff = -diff;
                    }
                    int steps = C.f_2.f(diff);
                    entry.getValue().getClass();
                    n0_2.c(new J.j(entry.getValue(), steps, -1));
                }
                break;
            }
            case 2: {
                z.i_2 result = (z.i_2) o;
                B4_2.a("SurfaceViewImpl", "Safe to release surface.");
                S_2 callback = (S_2) this.target;
                // The target may be null for this kind, so the release callback is optional.
                if (callback != null) {
                    callback.a();
                }
                break;
            }
            default: {
                z.i_2 result = (z.i_2) o;
                ((F1.h_2) this.target).a(result);
                break;
            }
        }
    }
}
