/*
 * Draws one button per variant. Each button calls the stored onClick and differs only in its icon
 * content: 0 uses the scanner action icon, 1 the shared UI icon, 2 the library icon and 3 the
 * artist icon. Variants 4 and 5 use two playlist icons, 6 the station icon, and 7 and any other
 * value use two stream-dialog icons.
 */
package app.scanner;

import app.artist.ArtistComposables;
import app.playlist.ui.LibraryComposableSingletons;
import app.playlist.ui2.PlaylistComposableSingletons;
import app.playlist.ui3.StationComposableSingletons;
import app.stream.StreamDialogLambdas;
import app.ui.UiComposableSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.B1_2;

public final class ScreenRouter implements Function2 {
    public final int variant;
    /**
     * Passed unchanged as the button action in every variant.
     */
    public final Function0 onClick;

    public ScreenRouter(int variant, Function0 onClick) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // The flags are read once before the switch and shared by all branches.
        int intValue = ((Number) obj2).intValue();
        Function0 action = this.onClick;
        switch (this.variant) {
            case 0:
                u0.o_2 composer = (u0.o_2) obj;
                // In every branch, flags whose low two bits are 2, together with composer.y()
                // returning true, lead to composer.M() and no button.
                if (((intValue & 3) == 2) && composer.y()) {
                    composer.M();
                } else {
                    C0.d_2 composableLambda = ScannerComposableSingletons.actionButtonIcon;
                    // Every branch calls B1_2.k with the same argument pattern; only the icon
                    // lambda changes.
                    B1_2.k(action, null, false, null, null, null, null, null, null, composableLambda, composer, 805306368, 510);
                }
                return unit;
            case 1:
                u0.o_2 composer2 = (u0.o_2) obj;
                if (((intValue & 3) == 2) && composer2.y()) {
                    composer2.M();
                } else {
                    C0.d_2 composableLambda2 = UiComposableSingletons.iconButtonContent;
                    B1_2.k(action, null, false, null, null, null, null, null, null, composableLambda2, composer2, 805306368, 510);
                }
                return unit;
            case 2:
                u0.o_2 composer3 = (u0.o_2) obj;
                if (((intValue & 3) == 2) && composer3.y()) {
                    composer3.M();
                } else {
                    C0.d_2 composableLambda3 = LibraryComposableSingletons.iconButtonContent;
                    B1_2.k(action, null, false, null, null, null, null, null, null, composableLambda3, composer3, 805306368, 510);
                }
                return unit;
            case 3:
                u0.o_2 composer4 = (u0.o_2) obj;
                if (((intValue & 3) == 2) && composer4.y()) {
                    composer4.M();
                } else {
                    C0.d_2 composableLambda4 = ArtistComposables.iconButtonContent;
                    B1_2.k(action, null, false, null, null, null, null, null, null, composableLambda4, composer4, 805306368, 510);
                }
                return unit;
            case 4:
                u0.o_2 composer5 = (u0.o_2) obj;
                if (((intValue & 3) == 2) && composer5.y()) {
                    composer5.M();
                } else {
                    // Variants 4 and 5 differ only in choosing the regular or the alternate
                    // playlist icon.
                    C0.d_2 composableLambda5 = PlaylistComposableSingletons.iconButtonContent;
                    B1_2.k(action, null, false, null, null, null, null, null, null, composableLambda5, composer5, 805306368, 510);
                }
                return unit;
            case 5:
                u0.o_2 composer6 = (u0.o_2) obj;
                if (((intValue & 3) == 2) && composer6.y()) {
                    composer6.M();
                } else {
                    C0.d_2 composableLambda6 = PlaylistComposableSingletons.alternateIconButtonContent;
                    B1_2.k(action, null, false, null, null, null, null, null, null, composableLambda6, composer6, 805306368, 510);
                }
                return unit;
            case 6:
                u0.o_2 composer7 = (u0.o_2) obj;
                if (((intValue & 3) == 2) && composer7.y()) {
                    composer7.M();
                } else {
                    C0.d_2 composableLambda7 = StationComposableSingletons.iconButtonContent;
                    B1_2.k(action, null, false, null, null, null, null, null, null, composableLambda7, composer7, 805306368, 510);
                }
                return unit;
            case 7:
                u0.o_2 composer8 = (u0.o_2) obj;
                if (((intValue & 3) == 2) && composer8.y()) {
                    composer8.M();
                } else {
                    // Variant 7 and the default branch differ only in choosing the regular or the
                    // alternate stream-dialog icon.
                    C0.d_2 composableLambda8 = StreamDialogLambdas.iconButtonContent;
                    B1_2.k(action, null, false, null, null, null, null, null, null, composableLambda8, composer8, 805306368, 510);
                }
                return unit;
            default:
                u0.o_2 composer9 = (u0.o_2) obj;
                if (((intValue & 3) == 2) && composer9.y()) {
                    composer9.M();
                } else {
                    // Any variant other than 0 to 7, including negative values, falls here and
                    // gets the alternate stream-dialog icon.
                    C0.d_2 composableLambda9 = StreamDialogLambdas.alternateIconButtonContent;
                    B1_2.k(action, null, false, null, null, null, null, null, null, composableLambda9, composer9, 805306368, 510);
                }
                return unit;
        }
    }
}
