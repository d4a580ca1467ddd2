/*
 * Wraps ScreenContents.SUPPORT_ARTIST, the ScreenContents constant ComposableLambdas leaves out,
 * in one static d_2.
 */
package app.library;

import C0.d_2;

public abstract class SupportArtistComposable {
    public static final d_2 supportArtistLambda;

    static {
        ScreenContents screenContents = ScreenContents.SUPPORT_ARTIST;
        supportArtistLambda = new d_2(453382195, screenContents, false);
    }
}
