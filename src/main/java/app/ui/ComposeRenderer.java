/*
 * Renders one of nine composables, chosen by kind, when g is called with a composer and an
 * Integer. The constructors differ only in how they spread their arguments over content, arg1 and
 * arg2. Each case casts those fields back to the types its target needs, so the field layout must
 * match the kind it is paired with or the casts throw ClassCastException. Every case passes
 * u0.d_2.W(flags | 1) as the last argument and returns G5.z_2.a.
 */
package app.ui;

import java.util.List;

import app.ui.player.FooterKt;
import app.ui.player.PlayerComposablesKt;
import app.ui.player.PlaylistCardItemKt;
import app.ui.player.SongListSectionKt;

public final class ComposeRenderer implements U5.e_2 {
    public final int kind;
    public final Object content;
    public final Object arg1;
    public final Object arg2;
    public final int flags;

    /**
     * General form with flags first and kind second; content, first and second land in content,
     * arg1 and arg2. The fourth constructor takes similar values in a different order.
     */
    public ComposeRenderer(int flags, int kind, Object content, Object first, Object second) {
        this.kind = kind;
        this.content = content;
        this.arg1 = first;
        this.arg2 = second;
        this.flags = flags;
    }

    /**
     * Fixes kind 7, which case 7 reads as SongListSection's artist in arg1, view model in arg2 and
     * action in content.
     */
    public ComposeRenderer(app.model.WavlakeArtist wavlakeArtist, app.ui.SearchViewModel searchViewModel, U5.a_2 action, int flags) {
        this.kind = 7;
        this.arg1 = wavlakeArtist;
        this.arg2 = searchViewModel;
        this.content = action;
        this.flags = flags;
    }

    /**
     * Fixes kind 4. The track goes into arg2 and the second action into arg1, which is the layout
     * case 4 reads for TrackRow.
     */
    public ComposeRenderer(app.model.WavlakeTrack wavlakeTrack, U5.a_2 action, U5.a_2 action2, int flags) {
        this.kind = 4;
        this.arg2 = wavlakeTrack;
        this.content = action;
        this.arg1 = action2;
        this.flags = flags;
    }

    /**
     * Unlike the first constructor, this one takes flags fourth and kind last; first goes to arg1,
     * action to content and second to arg2.
     */
    public ComposeRenderer(Object first, U5.a_2 action, Object second, int flags, int kind) {
        this.kind = kind;
        this.arg1 = first;
        this.content = action;
        this.arg2 = second;
        this.flags = flags;
    }

    @Override
    public final Object g(Object p0, Object p1) {
        int kind = this.kind;
        u0.o_2 composer = (u0.o_2) p0;
        // No case uses the Integer's value, but each case dereferences it, so a null second
        // argument throws NullPointerException.
        Integer num = (Integer) p1;
        switch (kind) {
            case 0: {
                num.getClass();
                // The low bit of flags is forced on before W is applied; for example, flags 6
                // becomes 7 and flags 7 stays 7.
                int updatedFlags = u0.d_2.W(this.flags | 1);
                U5.a_2 action = (U5.a_2) this.arg1;
                app.ui.SearchViewModel searchViewModel = (app.ui.SearchViewModel) this.arg2;
                app.ui.player.RadioComponents.ContentScreen((U5.a_2) this.content, action, searchViewModel, composer, updatedFlags);
                return G5.z_2.a;
            }
            case 1: {
                num.intValue();
                int updatedFlags = u0.d_2.W(this.flags | 1);
                app.ui.player.RadioComponents.StationSettingsSection((app.nostr.feed.WavlakeStationSettings) this.arg1, (U5.a_2) this.content, (U5.c_2) this.arg2, composer, updatedFlags);
                return G5.z_2.a;
            }
            case 2: {
                num.getClass();
                int updatedFlags = u0.d_2.W(this.flags | 1);
                app.ui.player.RadioComponents.TrackDialog((app.model.WavlakeTrack) this.arg1, (U5.a_2) this.content, (app.ui.InvoiceService) this.arg2, composer, updatedFlags);
                return G5.z_2.a;
            }
            case 3: {
                num.intValue();
                int updatedFlags = u0.d_2.W(this.flags | 1);
                app.ui.player.RadioComponents.SectionList((List) this.content, (String) this.arg1, (U5.c_2) this.arg2, composer, updatedFlags);
                return G5.z_2.a;
            }
            case 4: {
                num.intValue();
                int updatedFlags = u0.d_2.W(this.flags | 1);
                app.ui.player.RadioComponents.TrackRow((app.model.WavlakeTrack) this.arg2, (U5.a_2) this.content, (U5.a_2) this.arg1, composer, updatedFlags);
                return G5.z_2.a;
            }
            case 5: {
                num.getClass();
                int updatedFlags = u0.d_2.W(this.flags | 1);
                U5.a_2 action = (U5.a_2) this.arg1;
                G0.q_2 modifier = (G0.q_2) this.arg2;
                PlayerComposablesKt.showEmptyState((U5.a_2) this.content, action, modifier, composer, updatedFlags);
                return G5.z_2.a;
            }
            case 6: {
                num.intValue();
                int updatedFlags = u0.d_2.W(this.flags | 1);
                PlaylistCardItemKt.PlaylistCardItem((String) this.arg1, (U5.a_2) this.content, (U5.c_2) this.arg2, composer, updatedFlags);
                return G5.z_2.a;
            }
            case 7: {
                num.intValue();
                int updatedFlags = u0.d_2.W(this.flags | 1);
                SongListSectionKt.SongListSection((app.model.WavlakeArtist) this.arg1, (app.ui.SearchViewModel) this.arg2, (U5.a_2) this.content, composer, updatedFlags);
                return G5.z_2.a;
            }
            // Any kind other than 0 through 7, negative values included, renders Footer with a
            // StreamEntry taken from arg1.
            default: {
                num.intValue();
                int updatedFlags = u0.d_2.W(this.flags | 1);
                FooterKt.Footer((app.model.StreamEntry) this.arg1, (U5.a_2) this.content, (U5.c_2) this.arg2, composer, updatedFlags);
                return G5.z_2.a;
            }
        }
    }
}
