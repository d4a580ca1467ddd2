/*
 * Scope (z_2) that holds a coroutine context, returned from u. Closing it looks up the job stored
 * under key w_2.Q and calls g(null) on it. A context with no job makes close do nothing.
 */
package app.viewmodel;

import K5.i_2;

import V5.j;

import g6.d0_2;
import g6.w_2;
import g6.z_2;

public final class CloseableScope implements AutoCloseable, z_2 {
    public final i_2 coroutineContext;

    public CloseableScope(i_2 coroutineContext) {
        j.f("coroutineContext", coroutineContext);
        this.coroutineContext = coroutineContext;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        w_2 jobKey = w_2.Q;
        d0_2 job = (d0_2) this.coroutineContext.M(jobKey);
        if (job != null) {
            job.g(null);
        }
    }

    @Override // g6.z_2
    public final i_2 u() {
        return this.coroutineContext;
    }
}
