/*
 * Holds three fixed lists of genre names as static constants, built once when the class loads: 18
 * main genres, 15 sub-genres and a 16-entry featured list.
 */
package app.ui;

import java.util.List;

import collections.Lists;

public abstract class GenreLists {
    public static final List genres = Lists.of(new String[]{"Dance/EDM", "Electronic", "Hip-Hop/Rap", "Pop", "Rock", "Jazz", "Blues", "Country", "Reggae", "Classical", "Lofi", "Soul", "Alternative", "R&B", "Latin", "Gospel", "World", "Soundtrack"});
    public static final List subGenres = Lists.of(new String[]{"Trance", "Techno", "Hard House", "Hardstyle", "Classic Rock", "Oldies", "Old School Hip Hop", "Metal", "Punk", "Ambient", "Drum and Bass", "Dubstep", "Disco", "Funk", "Synthwave"});
    /**
     * Each featured entry also appears in genres or subGenres, so this list mixes both, e.g.
     * "Trance" and "Metal" from subGenres with "Jazz" and "Lofi" from genres.
     */
    public static final List featuredGenres = Lists.of(new String[]{"Dance/EDM", "Electronic", "Hip-Hop/Rap", "Pop", "Rock", "Trance", "Techno", "Hard House", "Classic Rock", "Oldies", "Old School Hip Hop", "Metal", "Jazz", "Lofi", "Ambient", "Reggae"});
}
