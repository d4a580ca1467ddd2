/*
 * Renders one text element that names the playlist for deletion. Kind 0 wraps the name in curly
 * quotes with no question mark, while any other kind uses straight quotes and adds a trailing
 * question mark.
 */
package app.playlist.ui;

import com.branolix.data.local.entity.PlaylistEntity;

import r0.l3_2;

public final class DeletePlaylistDialog implements U5.e_2 {
    public final int kind;
    public final PlaylistEntity playlist;

    public DeletePlaylistDialog(PlaylistEntity playlist, int kind) {
        this.kind = kind;
        this.playlist = playlist;
    }

    @Override
    public final Object g(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                u0.o_2 composer = (u0.o_2) composerObject;
                // When the low two bits of changed equal 2 and composer.y() is true, composer.M()
                // runs and no text is emitted. For example, changed 6 gives 6 & 3 = 2, so this
                // takes the skip path.
                if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    l3_2.b("Delete “" + this.playlist.getName() + "”", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return G5.z_2.a;
            }
            default: {
                u0.o_2 composer = (u0.o_2) composerObject;
                if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
                    composer.M();
                } else {
                    l3_2.b("Delete \"" + this.playlist.getName() + "\"?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return G5.z_2.a;
            }
        }
    }
}
