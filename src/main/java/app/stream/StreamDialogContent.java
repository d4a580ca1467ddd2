/*
 * Thirteen content bodies for the stream screens share one class, and the index fixed at
 * construction decides which private method g runs. Most bodies draw one fixed text through
 * l3_2.b, such as Streams, Add Stream or Search streams..., and the rest draw an icon through
 * L0_2.a. Every body first checks the low two bits of the changed flags and composer.y(), and
 * calls composer.M() instead of drawing when both hold. The constants at the bottom are the
 * instances the class itself creates.
 */
package app.stream;

import G5.z_2;

import r0.L0_2;
import r0.b0_2;
import r0.d0_2;
import r0.l3_2;

import app.coroutines.R7;

import app.ui.player.C2_2;
import app.ui.player.n_2;
import app.ui.player.w_2;

import u0.o_2;

public final class StreamDialogContent implements U5.e_2 {
    /**
     * Values 0 to 11 select their own body. Twelve and any other value, negative ones included,
     * reach trailingIcon through the default branch.
     */
    public final int index;

    public StreamDialogContent(int i) {
        this.index = i;
    }

    /**
     * p1 must be the composer and p2 a Number carrying the changed flags. Any other type fails
     * with ClassCastException at the cast.
     */
    @Override
    public final Object g(Object p1, Object p2) {
        switch (this.index) {
            case 0:
                return streamsTitle((o_2) p1, ((Number) p2).intValue());
            case 1:
                return addStreamTitle((o_2) p1, ((Number) p2).intValue());
            case 2:
                return streamUrlHint((o_2) p1, ((Number) p2).intValue());
            case 3:
                return urlExampleHint((o_2) p1, ((Number) p2).intValue());
            case 4:
                return displayNameHint((o_2) p1, ((Number) p2).intValue());
            case 5:
                return themedIconTint((o_2) p1, ((Number) p2).intValue());
            case 6:
                return renameStreamTitle((o_2) p1, ((Number) p2).intValue());
            case 7:
                return displayNameLabel((o_2) p1, ((Number) p2).intValue());
            case 8:
                return backIcon((o_2) p1, ((Number) p2).intValue());
            case 9:
                return addStreamUrlButton((o_2) p1, ((Number) p2).intValue());
            case 10:
                return searchPlaceholder((o_2) p1, ((Number) p2).intValue());
            case 11:
                return searchIcon((o_2) p1, ((Number) p2).intValue());
            default:
                return trailingIcon((o_2) p1, ((Number) p2).intValue());
        }
    }

    private static z_2 streamsTitle(o_2 composer, int changed) {
        // With changed = 6 the mask gives 2, so the text is skipped if composer.y() is true. With
        // 7 or 0 the mask gives 3 or 0, and the text is drawn.
        if ((changed & 3) != 2 || !composer.y()) {
            l3_2.b("Streams", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    private static z_2 addStreamTitle(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            l3_2.b("Add Stream", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    private static z_2 streamUrlHint(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            l3_2.b("Stream URL or playlist (.m3u / .m3u8 / .pls)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    private static z_2 urlExampleHint(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            l3_2.b("https://example.com/stream.m3u", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    private static z_2 displayNameHint(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            l3_2.b("Display name (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    /**
     * Draws the same w_2 icon as the rename action, but with no content description. The tint is
     * field a of the b0_2 read through composer.k(d0_2.a), and the trailing 4 replaces the 12 used
     * by the described icons.
     */
    private static z_2 themedIconTint(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            L0_2.a(w_2.a(), null, null, ((b0_2) composer.k(d0_2.a)).a, composer, 48, 4);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    private static z_2 renameStreamTitle(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            l3_2.b("Rename Stream", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    private static z_2 displayNameLabel(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            l3_2.b("Display name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    /**
     * Icons with a description, like Back here, pass 0L where the tinted ones pass a color read
     * from the composer. They also end with 12 instead of 4.
     */
    private static z_2 backIcon(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            L0_2.a(R7.a(), "Back", null, 0L, composer, 48, 12);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    /**
     * Uses the same n_2 icon as trailingIcon, but with the Add stream URL description and no tint
     * read from the composer.
     */
    private static z_2 addStreamUrlButton(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            L0_2.a(n_2.a(), "Add stream URL", null, 0L, composer, 48, 12);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    private static z_2 searchPlaceholder(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            l3_2.b("Search streams...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    /**
     * Draws the C2_2 icon with the description Search, in the same call shape as backIcon.
     */
    private static z_2 searchIcon(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            L0_2.a(C2_2.a(), "Search", null, 0L, composer, 48, 12);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    /**
     * Mirrors themedIconTint but uses the n_2 icon instead of w_2. It has no description and a
     * tint read from b0_2 via composer.k(d0_2.a).
     */
    private static z_2 trailingIcon(o_2 composer, int changed) {
        if ((changed & 3) != 2 || !composer.y()) {
            L0_2.a(n_2.a(), null, null, ((b0_2) composer.k(d0_2.a)).a, composer, 48, 4);
        } else {
            composer.M();
        }
        return z_2.a;
    }

    /**
     * These constants work even though they are declared after the methods, because the static
     * methods never read them. Each constructor argument must match its case in g, or the constant
     * renders a different body.
     */
    public static final StreamDialogContent StreamsTitle = new StreamDialogContent(0);
    public static final StreamDialogContent AddStreamTitle = new StreamDialogContent(1);
    public static final StreamDialogContent StreamUrlHint = new StreamDialogContent(2);
    public static final StreamDialogContent UrlExampleHint = new StreamDialogContent(3);
    public static final StreamDialogContent DisplayNameHint = new StreamDialogContent(4);
    public static final StreamDialogContent ThemedIconTint = new StreamDialogContent(5);
    public static final StreamDialogContent RenameStreamTitle = new StreamDialogContent(6);
    public static final StreamDialogContent DisplayNameLabel = new StreamDialogContent(7);
    public static final StreamDialogContent BackIcon = new StreamDialogContent(8);
    public static final StreamDialogContent AddStreamUrlButton = new StreamDialogContent(9);
    public static final StreamDialogContent SearchPlaceholder = new StreamDialogContent(10);
    public static final StreamDialogContent SearchIcon = new StreamDialogContent(11);
    public static final StreamDialogContent TrailingIcon = new StreamDialogContent(12);
}
