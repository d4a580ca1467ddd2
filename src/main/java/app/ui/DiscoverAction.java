/*
 * Runs one of three parameterless actions chosen by kind, casting the three Object fields to the
 * types that kind expects, so a caller must pair each kind with matching arguments. Kind 0 shows
 * an artist: its name comes from the repository cache or is fetched by LoadArtistNameJob, and the
 * id is written to the owner state. Kind 1 writes either null or second into the owner state,
 * depending on a check of the two strings. Any other kind plays a stream entry and then calls the
 * owner callback.
 */
package app.ui;

import java.util.Map;

import app.model.StreamEntry;
import app.model.WavlakeArtist;
import app.streams.StreamListViewModel;

public final class DiscoverAction implements U5.a_2 {
    public final int kind;
    public final Object callback;
    public final Object second;
    public final Object owner;

    public DiscoverAction(Object callback, Object second, Object owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.second = second;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                WavlakeArtist wavlakeArtist = (WavlakeArtist) this.second;
                DiscoverViewModel discoverViewModel = (DiscoverViewModel) this.callback;
                String str = wavlakeArtist.id;
                V5.j.f("artistId", str);
                String name = discoverViewModel.repository.cachedArtistName(str);
                if (name != null) {
                    j6.d0_2 artistNamesState = discoverViewModel.artistNamesState;
                    artistNamesState.k(null, H5.C_2.f((Map) artistNamesState.getValue(), new G5.i_2(str, name)));
                } else {
                    // When no name is cached yet, the lookup runs as a background job, and the id
                    // is still written to the owner state below without waiting for it.
                    g6.B_2.s(androidx.lifecycle.P_2.i(discoverViewModel), null, null,
                            new LoadArtistNameJob(discoverViewModel, str, null), 3);
                }
                ((u0.U_2) this.owner).setValue(str);
                return G5.z_2.a;
            }
            case 1: {
                String str2 = (String) this.callback;
                String str3 = (String) this.second;
                String selected = V5.j.a(str2, str3) ? null : str3;
                ((u0.U_2) this.owner).setValue(selected);
                return G5.z_2.a;
            }
            default: {
                StreamListViewModel streamList = (StreamListViewModel) this.callback;
                streamList.getClass();
                StreamEntry streamEntry = (StreamEntry) this.second;
                V5.j.f("entry", streamEntry);
                String str4 = streamEntry.name;
                streamList.player.play(streamEntry.url, str4);
                ((U5.a_2) this.owner).a();
                return G5.z_2.a;
            }
        }
    }
}
