/*
 * Supplies the text shown inside several buttons, as composable lambdas that take a button scope,
 * a composer and a change mask. Each shared constant fixes a label id when it is built, and d()
 * switches on that id to choose one fixed string. Ids 0 to 3 have their own branches, and any
 * other id falls to the default branch, which shows "Import pubkey". Every branch first checks
 * whether the composer may skip the call, and only emits text when it may not.
 */
package app.wallet2;

import c0.X_2;

import r0.l3_2;

public final class ButtonLabels implements U5.f_2 {
    /**
     * The ids do not follow declaration order: LOGIN is 0, PUBLISH 1, CREATE_IDENTITY 2 and IMPORT
     * 3. IMPORT_PUBKEY uses 4, so it only reaches its label through the default branch.
     */
    public static final ButtonLabels CREATE_IDENTITY = new ButtonLabels(2);
    public static final ButtonLabels IMPORT = new ButtonLabels(3);
    public static final ButtonLabels IMPORT_PUBKEY = new ButtonLabels(4);
    public static final ButtonLabels LOGIN = new ButtonLabels(0);
    public static final ButtonLabels PUBLISH = new ButtonLabels(1);

    // Selects which label d() renders
    public final int labelId;

    public ButtonLabels(int labelId) {
        this.labelId = labelId;
    }

    @Override
    public final Object d(Object receiver, Object composerArg, Object changedArg) {
        switch (this.labelId) {
            case 0:
                X_2 textButtonScope = (X_2) receiver;
                u0.o_2 composer = (u0.o_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                V5.j.f("$this$Button", textButtonScope);
                // The text is skipped only when the mask has bit 4 set and bit 0 clear, and the
                // composer also allows skipping through y(). For example, a mask of 16 leads to
                // M(), while 17 or 0 recomposes the text.
                if ((changed & 17) == 16 && composer.y()) {
                    composer.M();
                } else {
                    // Every styling argument is left at its zero or null default, so the label
                    // picks up whatever style the enclosing button provides.
                    l3_2.b("Login with Amber", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                break;
            case 1:
                X_2 textButtonScope2 = (X_2) receiver;
                u0.o_2 composer2 = (u0.o_2) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                V5.j.f("$this$Button", textButtonScope2);
                if ((changed2 & 17) == 16 && composer2.y()) {
                    composer2.M();
                } else {
                    l3_2.b("Publish to relays", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                break;
            case 2:
                X_2 textButtonScope3 = (X_2) receiver;
                u0.o_2 composer3 = (u0.o_2) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                V5.j.f("$this$Button", textButtonScope3);
                if ((changed3 & 17) == 16 && composer3.y()) {
                    composer3.M();
                } else {
                    l3_2.b("Create Nostr identity", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                break;
            case 3:
                X_2 textButtonScope4 = (X_2) receiver;
                u0.o_2 composer4 = (u0.o_2) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                // The IMPORT branch and the default branch pass the "$this$TextButton" name, while
                // the branches above pass "$this$Button".
                V5.j.f("$this$TextButton", textButtonScope4);
                if ((changed4 & 17) == 16 && composer4.y()) {
                    composer4.M();
                } else {
                    l3_2.b("Import", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                break;
            default:
                X_2 textButtonScope5 = (X_2) receiver;
                u0.o_2 composer5 = (u0.o_2) composerArg;
                int changed5 = ((Number) changedArg).intValue();
                V5.j.f("$this$TextButton", textButtonScope5);
                if ((changed5 & 17) == 16 && composer5.y()) {
                    composer5.M();
                } else {
                    l3_2.b("Import pubkey", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                break;
        }
        // Every branch returns the same shared result object, so callers get nothing that depends
        // on the label.
        return G5.z_2.a;
    }
}
