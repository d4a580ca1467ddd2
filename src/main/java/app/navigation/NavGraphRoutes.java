/*
 * Hosts two unrelated callbacks: kind 0 registers the app's six navigation destinations on a
 * NavGraphBuilder, and every other kind sets a graphics layer's alpha. For kind 0, target must be
 * the NavController shared by all destination contents; otherwise it must be a MutableStateHolder.
 * The forward flag is copied into every NavTransitionSpec, so one builder call fixes the direction
 * variant for all routes' transitions.
 */
package app.navigation;

import app.checks.ParamChecks;
import app.compose.ComposableLambda;
import app.compose.runtime.MutableStateHolder;
import app.core.GraphicsLayerScope;
import app.flow.FlowCollector;
import app.lang.NoResult;
import app.nav.NavArguments;
import app.nav.NavController;
import app.nav.NavGraphBuilder;
import app.ui.ItemKeyMapper;
import app.ui.player.NavHostComposables;
import app.util.collections.Lists;

public final class NavGraphRoutes implements FlowCollector {
    public final int kind;
    public final boolean forward;
    public final Object target;

    @Override
    public final Object emit(Object obj) {
        switch (this.kind) {
            case 0:
                // Each destination gets four NavTransitionSpec objects with consecutive kinds,
                // plus a NavDestinationContent indexed 0 to 5 that wraps the same NavController.
                // Routes with query placeholders declare a matching navArgument for each one;
                // routes without placeholders pass null.
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                ParamChecks.checkParameter("$this$NavHost", navGraphBuilder);
                NavTransitionSpec navTransitionSpec = new NavTransitionSpec(11, this.forward);
                NavTransitionSpec navTransitionSpec2 = new NavTransitionSpec(12, this.forward);
                NavTransitionSpec navTransitionSpec3 = new NavTransitionSpec(13, this.forward);
                NavTransitionSpec navTransitionSpec4 = new NavTransitionSpec(14, this.forward);
                // The tabs route declares both index and playlistId, each with its own
                // ItemKeyMapper. It and the library route pass 132 as the last argument, while the
                // four routes with no arguments pass 134.
                NavHostComposables.composable(navGraphBuilder, "tabs?index={index}&playlistId={playlistId}", Lists.listOf(NavArguments.navArgument("index", new ItemKeyMapper(13)), NavArguments.navArgument("playlistId", new ItemKeyMapper(11))), navTransitionSpec, navTransitionSpec2, navTransitionSpec3, navTransitionSpec4, new ComposableLambda(155138447, new NavDestinationContent((NavController) this.target, 5), true), 132);
                NavHostComposables.composable(navGraphBuilder, "player", null, new NavTransitionSpec(15, this.forward), new NavTransitionSpec(16, this.forward), new NavTransitionSpec(17, this.forward), new NavTransitionSpec(18, this.forward), new ComposableLambda(702416070, new NavDestinationContent((NavController) this.target, 0), true), 134);
                NavHostComposables.composable(navGraphBuilder, "library?playlistId={playlistId}", Lists.singletonList(NavArguments.navArgument("playlistId", new ItemKeyMapper(14))), new NavTransitionSpec(19, this.forward), new NavTransitionSpec(20, this.forward), new NavTransitionSpec(21, this.forward), new NavTransitionSpec(22, this.forward), new ComposableLambda(1957198087, new NavDestinationContent((NavController) this.target, 1), true), 132);
                // The spec kinds wrap around here: stations uses 23, then 0, 1 and 2. As a result,
                // across the six routes every kind from 0 to 23 is used exactly once.
                NavHostComposables.composable(navGraphBuilder, "stations", null, new NavTransitionSpec(23, this.forward), new NavTransitionSpec(0, this.forward), new NavTransitionSpec(1, this.forward), new NavTransitionSpec(2, this.forward), new ComposableLambda(-1082987192, new NavDestinationContent((NavController) this.target, 2), true), 134);
                NavHostComposables.composable(navGraphBuilder, "streams", null, new NavTransitionSpec(3, this.forward), new NavTransitionSpec(4, this.forward), new NavTransitionSpec(5, this.forward), new NavTransitionSpec(6, this.forward), new ComposableLambda(171794825, new NavDestinationContent((NavController) this.target, 3), true), 134);
                NavHostComposables.composable(navGraphBuilder, "playlists", null, new NavTransitionSpec(7, this.forward), new NavTransitionSpec(8, this.forward), new NavTransitionSpec(9, this.forward), new NavTransitionSpec(10, this.forward), new ComposableLambda(1426576842, new NavDestinationContent((NavController) this.target, 4), true), 134);
                return NoResult.INSTANCE;
            default:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                ParamChecks.checkParameter("$this$graphicsLayer", graphicsLayerScope);
                // When forward is true the layer is made fully transparent and the state holder is
                // never read. Otherwise the alpha follows the held value each time this runs.
                graphicsLayerScope.setAlpha(this.forward ? 0.0f : ((MutableStateHolder) this.target).getValue());
                return NoResult.INSTANCE;
        }
    }

    /**
     * The parameter order is kind, target, forward, which differs from the field declaration
     * order.
     */
    public NavGraphRoutes(int kind, Object target, boolean forward) {
        this.kind = kind;
        this.forward = forward;
        this.target = target;
    }
}
