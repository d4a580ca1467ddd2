/*
 * Click action for one navigation tab: it moves the pager to the stored page by launching an
 * ErrorReason coroutine on the scope and passes the animate flag along.
 */
package app.navigation;

import G5.z_2;

import g6.B_2;

public final class PagerScrollAction implements U5.a_2 {
    public final int page;
    public final f0.e_2 pagerState;
    public final l6.c_2 scope;
    public final boolean animate;

    public PagerScrollAction(int i, f0.e_2 pagerState, l6.c_2 scope, boolean z) {
        this.page = i;
        this.pagerState = pagerState;
        this.scope = scope;
        this.animate = z;
    }

    @Override // U5.a_2
    public final Object a() {
        f0.e_2 pagerState = this.pagerState;
        int currentPage = pagerState.j();
        int i = this.page;
        // If the pager is already on that page, nothing is launched.
        if (currentPage != i) {
            B_2.s(this.scope, null, null, new ErrorReason(pagerState, i, this.animate, null), 3);
        }
        return z_2.a;
    }
}
