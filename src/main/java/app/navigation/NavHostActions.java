/*
 * Zero-argument callbacks bound to one NavController, where kind selects among three actions. They
 * can navigate with a freshly built ItemKeyMapper, navigate to the tabs route for a tab index, or
 * pop the back stack. Every call returns NoResult, so its whole effect lies in the controller.
 */
package app.navigation;

import app.flow.Action;
import app.lang.NoResult;
import app.nav.NavController;
import app.ui.ItemKeyMapper;

public final class NavHostActions implements Action {
    public final int kind;
    public final NavController navController;

    public NavHostActions(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 to 5 open tabs 0 to 4 through TabsRoute.indexedPath, each with null and 6 as the
        // remaining arguments. For example, kind 3 navigates to indexedPath(2).
        switch (this.kind) {
            case 0:
                // Kinds 0, 7, 9, 12 and 15 navigate with ItemKeyMapper codes 12, 15, 16, 17 and
                // 18, building a new mapper on each call. Any kind not listed here falls to the
                // default, which uses code 19.
                NavController navController = this.navController;
                navController.navigate(new ItemKeyMapper(12));
                return NoResult.INSTANCE;
            case 1:
                NavController.navigateDefault(this.navController, TabsRoute.indexedPath(0), null, 6);
                return NoResult.INSTANCE;
            case 2:
                NavController.navigateDefault(this.navController, TabsRoute.indexedPath(1), null, 6);
                return NoResult.INSTANCE;
            case 3:
                NavController.navigateDefault(this.navController, TabsRoute.indexedPath(2), null, 6);
                return NoResult.INSTANCE;
            case 4:
                NavController.navigateDefault(this.navController, TabsRoute.indexedPath(3), null, 6);
                return NoResult.INSTANCE;
            case 5:
                NavController.navigateDefault(this.navController, TabsRoute.indexedPath(4), null, 6);
                return NoResult.INSTANCE;
            case 6:
                // Kinds 6, 8, 10, 11, 13, 14 and 16 all pop the back stack. The pop's return value
                // is discarded, so a pop at the root of the stack goes unnoticed here.
                this.navController.popBackStack();
                return NoResult.INSTANCE;
            case 7:
                NavController navController2 = this.navController;
                navController2.navigate(new ItemKeyMapper(15));
                return NoResult.INSTANCE;
            case 8:
                this.navController.popBackStack();
                return NoResult.INSTANCE;
            case 9:
                NavController navController3 = this.navController;
                navController3.navigate(new ItemKeyMapper(16));
                return NoResult.INSTANCE;
            case 10:
                this.navController.popBackStack();
                return NoResult.INSTANCE;
            case 11:
                this.navController.popBackStack();
                return NoResult.INSTANCE;
            case 12:
                NavController navController4 = this.navController;
                navController4.navigate(new ItemKeyMapper(17));
                return NoResult.INSTANCE;
            case 13:
                this.navController.popBackStack();
                return NoResult.INSTANCE;
            case 14:
                this.navController.popBackStack();
                return NoResult.INSTANCE;
            case 15:
                NavController navController5 = this.navController;
                navController5.navigate(new ItemKeyMapper(18));
                return NoResult.INSTANCE;
            case 16:
                this.navController.popBackStack();
                return NoResult.INSTANCE;
            default:
                NavController navController6 = this.navController;
                navController6.navigate(new ItemKeyMapper(19));
                return NoResult.INSTANCE;
        }
    }
}
