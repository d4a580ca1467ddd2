/*
 * Draws one page of the horizontal pager, picked by the page number passed to k: 0 stations, 1 the
 * content screen, 2 the playlist held in selectedPlaylistId, 3 streams and 4 the playlists list.
 * Every page receives the same two actions from the fields. Page 4 gives the playlists screen a
 * PlaylistIdChangeHandler. That handler writes the chosen id into selectedPlaylistId and turns the
 * pager to page 2, which reads the id back to show the playlist.
 */
package app.navigation;

import G5.z_2;

import app.common.IndexedAction;
import app.ui.player.CountFooter;
import app.ui.player.PlaylistCard;
import app.ui.player.PlaylistScreens;
import app.ui.player.RadioComponents;
import app.ui.player.SongListComponents;

import f0.y_2;

import u0.O_2;
import u0.U_2;
import u0.o_2;

public final class PagerContent implements U5.g_2 {
    public final U5.a_2 firstAction;
    public final U5.a_2 secondAction;
    public final f0.e_2 pagerState;
    public final l6.c_2 scope;
    /**
     * Shared with PlaylistIdChangeHandler, which writes it; page 2 reads it.
     */
    public final U_2 selectedPlaylistId;
    public final boolean animate;

    public PagerContent(U5.a_2 action, U5.a_2 action2, f0.e_2 pagerState, l6.c_2 scope, U_2 selectedPlaylistId, boolean z) {
        this.firstAction = action;
        this.secondAction = action2;
        this.pagerState = pagerState;
        this.scope = scope;
        this.animate = z;
        this.selectedPlaylistId = selectedPlaylistId;
    }

    @Override // U5.g_2
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        y_2 pagerScope = (y_2) obj;
        int page = ((Number) obj2).intValue();
        o_2 composer = (o_2) obj3;
        ((Number) obj4).intValue();
        V5.j.f("$this$HorizontalPager", pagerScope);
        // Each branch closes every R it opens with a p(false) before returning; pages 0 and 3 nest
        // a second pair around their cached action, so they open and close two each.
        switch (page) {
            case 0:
                composer.R(-192519772);
                composer.R(-192515575);
                Object cached = composer.H();
                O_2 emptyComposerKey = u0.l_2.a;
                // There is no change check here, so the IndexedAction(2) is built only while the
                // slot holds the empty marker and is reused on later calls.
                if (cached == emptyComposerKey) {
                    cached = new IndexedAction(2);
                    composer.b0(cached);
                }
                U5.a_2 action = (U5.a_2) cached;
                composer.p(false);
                SongListComponents.StationsScreen(this.firstAction, this.secondAction, action, null, composer, 384);
                composer.p(false);
                return z_2.a;
            case 1:
                composer.R(-192512120);
                RadioComponents.ContentScreen(this.firstAction, this.secondAction, null, composer, 0);
                composer.p(false);
                return z_2.a;
            case 2:
                composer.R(-192507934);
                // The held value is cast to Long, so a null value reaches the playlist screen as
                // null.
                Long playlistId = (Long) this.selectedPlaylistId.getValue();
                PlaylistScreens.showPlaylistScreen(this.firstAction, this.secondAction, playlistId, null, composer, 0);
                composer.p(false);
                return z_2.a;
            case 3:
                composer.R(-192501965);
                composer.R(-192498016);
                Object cached2 = composer.H();
                O_2 emptyComposerKey2 = u0.l_2.a;
                if (cached2 == emptyComposerKey2) {
                    cached2 = new IndexedAction(2);
                    composer.b0(cached2);
                }
                U5.a_2 action2 = (U5.a_2) cached2;
                composer.p(false);
                CountFooter.StreamsScreen(this.firstAction, this.secondAction, action2, null, composer, 384);
                composer.p(false);
                return z_2.a;
            case 4:
                composer.R(-192496326);
                composer.R(-192492067);
                f0.e_2 pagerState = this.pagerState;
                // selectedPlaylistId is not among the checks; the handler is rebuilt only when
                // pagerState, scope or animate reports a change, or when the slot is empty.
                boolean changed = composer.f(pagerState) | composer.h(this.scope) | composer.g(this.animate);
                U_2 selectedPlaylistId = this.selectedPlaylistId;
                Object cached3 = composer.H();
                if (changed || cached3 == u0.l_2.a) {
                    cached3 = new PlaylistIdChangeHandler(selectedPlaylistId, pagerState, this.scope, this.animate);
                    composer.b0(cached3);
                }
                U5.c_2 onPlaylistSelected = (U5.c_2) cached3;
                composer.p(false);
                PlaylistCard.PlaylistsScreen(this.firstAction, this.secondAction, onPlaylistSelected, null, composer, 0);
                composer.p(false);
                return z_2.a;
            default:
                // A page outside 0 to 4 emits an empty group and nothing else.
                composer.R(-1672131035);
                composer.p(false);
                return z_2.a;
        }
    }
}
