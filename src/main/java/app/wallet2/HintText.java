/*
 * Draws placeholder or label text for input fields, with one fixed string per index and no theme
 * colour or style supplied. Eight shared instances cover indices 0 to 7, and other code wraps them
 * into composable lambdas. invoke takes the Composer as its first argument and the change flags as
 * its second. When the flags masked with 3 equal 2 and the Composer may skip, it skips the group
 * instead of drawing. Each branch returns Unit.INSTANCE.
 */
package app.wallet2;

import core.Unit;

import functions.ColumnContent;

import material.Text;

import runtime.Composer;

// Shows one fixed field text, chosen by index.
public final class HintText implements ColumnContent {

    /**
     * These instances hold no mutable state because index is final, so any number of callers can
     * reuse them.
     */
    public static final HintText nsecHint = new HintText(0);
    public static final HintText npubHint = new HintText(1);
    public static final HintText nostrConnectHint = new HintText(2);
    public static final HintText displayNameHint = new HintText(3);
    public static final HintText aboutHint = new HintText(4);
    public static final HintText customAmountHint = new HintText(5);
    public static final HintText lightningAddressHint = new HintText(6);
    /**
     * Index 7 has no case of its own and is served by the default branch.
     */
    public static final HintText messageHint = new HintText(7);
    /**
     * Chooses the string. Any value outside 0 to 6 shows the message hint.
     */
    public final int index;

    public HintText(int i) {
        this.index = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Branches differ only in the string they pass.
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                // For example, flags 2 with skipping on skip the group. Flags 3 or 0 always draw,
                // since 3 & 3 is 3 and 0 & 3 is 0.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Every branch passes 0L as the colour, whereas the dialog button labels pass
                    // a theme colour.
                    Text.show("nsec… (stored encrypted)", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 6, 0, 131070);
                } else {
                    // Leaves this group's earlier output untouched.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Text.show("npub1… (from Amber or another wallet)", null, 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Text.show("nostr+walletconnect://…", null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Text.show("Display name", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Text.show("About (optional)", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Text.show("Custom amount in sats", null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Text.show("name@domain (Lightning address)", null, 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Covers index 7 and any other value not listed above.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Text.show("Message (optional)", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
