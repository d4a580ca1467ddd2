/*
 * Callback for playlist selection: it stores the chosen id in the shared state, then turns the
 * pager to page 2 through an ErrorReason coroutine unless the pager is already there.
 */
package app.navigation;

import G5.z_2;

import g6.B_2;

import u0.U_2;

public final class PlaylistIdChangeHandler implements U5.c_2 {
    public final U_2 selectedPlaylistId;
    public final f0.e_2 pagerState;
    public final l6.c_2 scope;
    public final boolean animate;

    public PlaylistIdChangeHandler(U_2 selectedPlaylistId, f0.e_2 pagerState, l6.c_2 scope, boolean z) {
        this.selectedPlaylistId = selectedPlaylistId;
        this.pagerState = pagerState;
        this.scope = scope;
        this.animate = z;
    }

    @Override // U5.c_2
    public final Object c(Object obj) {
        Long playlistId = (Long) obj;
        // Calling getClass on a null id throws NullPointerException, so null never reaches the
        // state.
        playlistId.getClass();
        this.selectedPlaylistId.setValue(playlistId);
        f0.e_2 pagerState = this.pagerState;
        // Page 2 is the Library tab, which shows the selected playlist
        if (pagerState.j() != 2) {
            B_2.s(this.scope, null, null, new ErrorReason(pagerState, 2, this.animate, null), 3);
        }
        return z_2.a;
    }
}
