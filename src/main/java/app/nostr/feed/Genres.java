/*
 * Holds a fixed table, built once when the class is initialised, that pairs eight display genre
 * names with lists of catalogue genre labels; the class is abstract and declares only this static
 * field and its initialiser.
 */
package app.nostr.feed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class Genres {

    // Each display genre with the catalogue genres it groups.
    public static final Object genres;

    static {
        // Labels overlap across entries: "Electronic" sits under Lofi, Synthwave, NCS and
        // Electronic, and "Dance/EDM" under both EDM and NCS, so one catalogue genre can map to
        // several display genres.
        Object object = MapsKt.d(new Pair[]{new Pair("Lofi", H5.o_2.f(new String[]{"Downtempo", "Ambient", "Electronic"})), new Pair("Synthwave", H5.o_2.f(new String[]{"Electro", "Electronica", "Electronic", "Electronic Rock"})), new Pair("EDM", H5.o_2.f(new String[]{"Dance/EDM", "House", "Jackin House", "Dubstep", "Techno", "Trance", "Breakbeat", "Garage", "Hard Dance", "Jungle/Drum'n'bass", "Hi-NRG / Eurodance"})), new Pair("NCS", H5.o_2.f(new String[]{"Dance/EDM", "Electronic", "Hip-Hop/Rap", "Pop", "House", "Dubstep", "Jungle/Drum'n'bass", "Trance", "Techno"})), new Pair("Electronic", H5.o_2.f(new String[]{"Electronic", "Electronica", "Downtempo", "Ambient"})), new Pair("Hip-Hop", H5.o_2.f(new String[]{"Hip-Hop/Rap", "Hip-Hop", "Rap"})), new Pair("Pop", H5.o_2.f(new String[]{"Pop", "Indie Pop"})), new Pair("Rock", H5.o_2.f(new String[]{"Rock", "Alternative Rock", "Indie Rock"}))});
        genres = object;
    }
}
