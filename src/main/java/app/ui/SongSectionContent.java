/*
 * Adapts two list pieces to the two-argument callback form, with the kind set by the constructor:
 * kind 0 draws a genre section and kind 1 draws a saved-song row. The generic fields take
 * different types for each kind, and g casts them back before forwarding them, together with the
 * call-time composer and an adjusted mask, to the matching drawing function.
 */
package app.ui;

import app.ui.player.PlaylistScreens;
import app.ui.player.RadioComponents;

import com.branolix.data.local.entity.SavedSongEntity;

import java.util.List;

public final class SongSectionContent implements U5.e_2 {

    /**
     * Holds the section title in kind 0 and the SavedSongEntity in kind 1.
     */
    public final Object subject;
    public final boolean flag;
    public final U5.a_2 action;

    /**
     * Holds a second string in kind 0 and the second action in kind 1.
     */
    public final Object label;
    /**
     * Holds the song list in kind 0 and the third action in kind 1.
     */
    public final Object secondaryAction;

    /**
     * Holds the DiscoverViewModel in kind 0 and the fourth action in kind 1.
     */
    public final Object trailing;
    /**
     * Holds a content lambda in kind 0 and the row modifier in kind 1.
     */
    public final Object modifier;
    public final int changed;
    public final int kind;

    /**
     * The list is stored in secondaryAction and the view model in trailing, so the casts in g must
     * match this mapping.
     */
    public SongSectionContent(
            String str, List list, boolean z,
            String str2, U5.a_2 action, DiscoverViewModel discoverViewModel,
            U5.e_2 content, int i
    ) {
        kind = 0;
        subject = str;
        secondaryAction = list;
        flag = z;
        label = str2;
        this.action = action;
        trailing = discoverViewModel;
        modifier = content;
        changed = i;
    }

    public SongSectionContent(
            SavedSongEntity savedSongEntity, boolean z,
            U5.a_2 action, U5.a_2 action2,
            U5.a_2 action3, U5.a_2 action4,
            G0.q_2 modifier, int i
    ) {
        kind = 1;
        subject = savedSongEntity;
        flag = z;
        this.action = action;
        label = action2;
        secondaryAction = action3;
        trailing = action4;
        this.modifier = modifier;
        changed = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        u0.o_2 composer = (u0.o_2) obj;
        ((Integer) obj2).getClass();
        // Both kinds forward the stored mask with its lowest bit set through u0.d_2.W.
        int changed = u0.d_2.W(this.changed | 1);
        switch (kind) {
            case 0:
                RadioComponents.GenreSection((String) subject,
                        (List) secondaryAction,
                        flag,
                        (String) label,
                        action,
                        (DiscoverViewModel) trailing,
                        (U5.e_2) modifier,
                        composer,
                        changed
                );
                return G5.z_2.a;
            default:
                // The row fields are cast back in the same order in which the second constructor
                // stored them.
                SavedSongEntity savedSongEntity = (SavedSongEntity) subject;
                boolean flag = this.flag;
                U5.a_2 action = this.action;
                U5.a_2 action2 = (U5.a_2) label;
                U5.a_2 action3 = (U5.a_2) secondaryAction;
                PlaylistScreens.showSongRow(savedSongEntity,
                        flag,
                        action,
                        action2,
                        action3,
                        (U5.a_2) trailing,
                        (G0.q_2) modifier,
                        composer,
                        changed
                );
                return G5.z_2.a;
        }
    }
}
