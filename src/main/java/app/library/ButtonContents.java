/*
 * Emits one of seven button bodies, chosen by the integer id fixed when the object is built; the
 * seven shared constants below are the instances that ComposableLambdas wraps in d_2 values. Each
 * call of d reads a composer from its second argument and a flag integer from its third. It then
 * either emits the strings and images for its id or, when the flags and composer.y() allow, calls
 * composer.M() instead. The first argument is never read, and every path returns G5.z_2.a.
 */
package app.library;

import r0.L0_2;
import r0.l3_2;
import r0.s3_2;
import r0.t3_2;

public final class ButtonContents implements U5.f_2 {
    public static final ButtonContents CHOOSE_SONGS = new ButtonContents(0);
    public static final ButtonContents BROWSE_STATIONS = new ButtonContents(1);
    public static final ButtonContents IMPORT_MUSIC = new ButtonContents(2);
    public static final ButtonContents CHOOSE_FOLDER = new ButtonContents(3);
    public static final ButtonContents CANCEL = new ButtonContents(4);
    public static final ButtonContents CREATE_AND_ADD = new ButtonContents(5);
    public static final ButtonContents NEW_PLAYLIST = new ButtonContents(6);
    /**
     * Selects the branch in d. Values 0 to 5 each have their own case, while 6 and any other value
     * fall to the default New Playlist branch.
     */
    public final int id;

    public ButtonContents(int i) {
        this.id = i;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        u0.o_2 composer = (u0.o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        int i = this.id;
        G5.z_2 unit = G5.z_2.a;
        switch (i) {
            case 0:
                // The body is emitted unless the flags masked with 17 equal exactly 16 and
                // composer.y() is also true. Example: flags 16 or 48 both give 16 and may take the
                // composer.M() path, while flags 17 give 17 and always emit.
                if ((intValue & 17) != 16 || !composer.y()) {
                    l3_2.b("Choose songs…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.M();
                }
                break;
            case 1:
                if ((intValue & 17) != 16 || !composer.y()) {
                    // Branches 1 and 2 run the same sequence. First comes an image vector with
                    // c_2.j at 20, then c0.e_2.a with c_2.n at 12, then the label, which also
                    // passes t1.k_2.T and the h field of the s3_2 read through composer.k(t3_2.a).
                    // The label's trailing integers are 196614 and 65502 instead of the 6 and
                    // 131070 used by the plain labels.
                    T0.f_2 imageVector = app.ui.player.K_2.a();
                    G0.n_2 companion = G0.n_2.a;
                    L0_2.a(imageVector, null, androidx.compose.foundation.layout.c_2.j(companion, 20), 0L, composer, 432, 8);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.n(companion, 12), composer);
                    l3_2.b("Browse stations", null, 0L, 0L, null, t1.k_2.T, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s3_2) composer.k(t3_2.a)).h, composer, 196614, 0, 65502);
                } else {
                    composer.M();
                }
                break;
            case 2:
                if ((intValue & 17) != 16 || !composer.y()) {
                    T0.f_2 imageVector2 = app.ui.player.C_2.a();
                    G0.n_2 companion2 = G0.n_2.a;
                    L0_2.a(imageVector2, null, androidx.compose.foundation.layout.c_2.j(companion2, 20), 0L, composer, 432, 8);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.n(companion2, 12), composer);
                    l3_2.b("Import music", null, 0L, 0L, null, t1.k_2.T, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((s3_2) composer.k(t3_2.a)).h, composer, 196614, 0, 65502);
                } else {
                    composer.M();
                }
                break;
            case 3:
                if ((intValue & 17) != 16 || !composer.y()) {
                    l3_2.b("Choose folder…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.M();
                }
                break;
            case 4:
                if ((intValue & 17) != 16 || !composer.y()) {
                    l3_2.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.M();
                }
                break;
            case 5:
                if ((intValue & 17) != 16 || !composer.y()) {
                    l3_2.b("Create & Add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.M();
                }
                break;
            default:
                // Reached for id 6 and for any id outside 0 to 5. It follows the same image,
                // c0.e_2.a and label order as branches 1 and 2, but passes 18 and 4 where they
                // pass 20 and 12, and it uses the plain label arguments.
                if ((intValue & 17) != 16 || !composer.y()) {
                    T0.f_2 imageVector3 = s4.n_2.a();
                    G0.n_2 companion3 = G0.n_2.a;
                    L0_2.a(imageVector3, null, androidx.compose.foundation.layout.c_2.j(companion3, 18), 0L, composer, 432, 8);
                    c0.e_2.a(androidx.compose.foundation.layout.c_2.n(companion3, 4), composer);
                    l3_2.b("New Playlist", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.M();
                }
                break;
        }
        // Emitting and skipping paths return the same G5.z_2.a, so the result never shows which
        // path ran.
        return unit;
    }
}
