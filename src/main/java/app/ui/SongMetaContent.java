/*
 * Adapts a labelled-action row to the two-argument callback form by storing five strings, two
 * click actions and a change mask, then passing them all to RadioComponents.ShowLabeledAction on
 * each call with the composer supplied at call time.
 */
package app.ui;

import app.ui.player.RadioComponents;

public final class SongMetaContent implements U5.e_2 {

    public final String headline;

    public final U5.a_2 onPrimary;
    public final U5.a_2 onSecondary;
    public final String subline;
    public final String caption;
    public final String tag;

    public final String label;
    public final int changed;

    /**
     * The trackTitle, artist, album, trackCount and year arguments go into headline, subline,
     * caption, tag and label, and are forwarded in that same order.
     */
    public SongMetaContent(String trackTitle, String artist, String album,
            String trackCount, String year, U5.a_2 onArtistClick,
            U5.a_2 onSearchArtist, int i) {
        this.headline = trackTitle;
        this.subline = artist;
        this.caption = album;
        this.tag = trackCount;
        this.label = year;
        this.onPrimary = onArtistClick;
        this.onSecondary = onSearchArtist;
        this.changed = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        u0.o_2 composer = (u0.o_2) obj;
        ((Integer) obj2).getClass();
        // The stored mask is sent with its lowest bit set through u0.d_2.W; for example, 0 becomes
        // 1 before the call.
        int changed = u0.d_2.W(this.changed | 1);
        String str = this.headline;
        U5.a_2 action = this.onPrimary;
        U5.a_2 secondary = this.onSecondary;
        RadioComponents.ShowLabeledAction(str,
                this.subline,
                this.caption,
                this.tag,
                this.label,
                action,
                secondary,
                composer, changed
        );
        return G5.z_2.a;
    }
}
