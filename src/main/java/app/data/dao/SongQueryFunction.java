/*
 * Holds only an int kind, and c uses it to pick one of 29 switch cases or, for any other value,
 * the WavlakeArtist code after the switch. Kinds 0 to 4 take a database connection, run one SELECT
 * * over playlists or saved_songs, turn every row into an entity list, and close the statement in
 * finally. The other kinds are small one-argument mappers. Some set flags on a v6.h_2 argument and
 * return z_2.a. Others format a byte as hex, unwrap or describe a Throwable, or build string keys
 * from WavlakeTrack, Station, String or WavlakeArtist values. Each case returns directly, so no
 * case falls through into the next, and the argument's runtime type must match what that case
 * casts to.
 */
package app.data.dao;

import G5.z_2;

import K5.g_2;

import U5.c_2;

import com.branolix.data.local.entity.PlaylistEntity;
import com.branolix.data.local.entity.SavedSongEntity;

import d6.m_2;

import g6.v_2;

import app.model.Station;
import app.model.WavlakeArtist;
import app.model.WavlakeTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.coroutines.Z_2;

// Single-argument function whose body is selected by kind.
public final class SongQueryFunction implements c_2 {
    /**
     * Values 0 to 28 select a case; any other value reaches the WavlakeArtist code after the
     * switch, so the kind and the argument type must be chosen together.
     */
    public final int kind;
    public SongQueryFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object c(Object obj) {
        switch (kind) {
            case 0: {
                D3.a_2 _connection = (D3.a_2) obj;
                V5.j.f("_connection", _connection);
                // The largest createdAt comes first. With no playlists, the list is returned
                // empty.
                final D3.c_2 _stmt = _connection.a0("SELECT * FROM playlists ORDER BY createdAt DESC");

                try {
                    // These column names must match the playlists table, as they also must in
                    // SongLookupFunction kind 0.
                    final int _cursorIndexOfId = Z_2.c(_stmt, "id");
                    final int _cursorIndexOfName = Z_2.c(_stmt, "name");
                    final int _cursorIndexOfCreatedAt = Z_2.c(_stmt, "createdAt");
                    final List destination = new ArrayList();

                    while (_stmt.W()) {
                        destination.add(new PlaylistEntity(_stmt.K(_cursorIndexOfId), _stmt.n(_cursorIndexOfName), _stmt.K(_cursorIndexOfCreatedAt)));
                    }
                    return destination;
                } finally {
                    _stmt.close();
                }
            }
            case 1: {
                D3.a_2 _connection = (D3.a_2) obj;
                V5.j.f("_connection", _connection);
                // Sorted by title ascending. Kinds 1 to 4 differ only in this ORDER BY clause; the
                // row mapping below is identical in all four.
                final D3.c_2 _stmt = _connection.a0("SELECT * FROM saved_songs ORDER BY title ASC");

                try {
                    // These seventeen column names also appear in kinds 2, 3 and 4 and in
                    // SongLookupFunction kinds 1 and 2, so a saved_songs schema change must update
                    // all of them.
                    final int _cursorIndexOfId = Z_2.c(_stmt, "id");
                    final int _cursorIndexOfFileName = Z_2.c(_stmt, "fileName");
                    final int _cursorIndexOfFilePath = Z_2.c(_stmt, "filePath");
                    final int _cursorIndexOfArtist = Z_2.c(_stmt, "artist");
                    final int _cursorIndexOfTitle = Z_2.c(_stmt, "title");
                    final int _cursorIndexOfAlbum = Z_2.c(_stmt, "album");
                    final int _cursorIndexOfStationName = Z_2.c(_stmt, "stationName");
                    final int _cursorIndexOfDurationMs = Z_2.c(_stmt, "durationMs");
                    final int _cursorIndexOfFileSize = Z_2.c(_stmt, "fileSize");
                    final int _cursorIndexOfFormat = Z_2.c(_stmt, "format");
                    final int _cursorIndexOfDateSaved = Z_2.c(_stmt, "dateSaved");
                    final int _cursorIndexOfIsFavorite = Z_2.c(_stmt, "isFavorite");
                    final int _cursorIndexOfSource = Z_2.c(_stmt, "source");
                    final int _cursorIndexOfSourceUrl = Z_2.c(_stmt, "sourceUrl");
                    final int _cursorIndexOfArtworkUrl = Z_2.c(_stmt, "artworkUrl");
                    final int _cursorIndexOfWavlakeArtistId = Z_2.c(_stmt, "wavlakeArtistId");
                    final int _cursorIndexOfWavlakeArtistNpub = Z_2.c(_stmt, "wavlakeArtistNpub");
                    final List destination = new ArrayList();

                    while (_stmt.W()) {
                        // The isFavorite integer becomes true for any nonzero value. Arguments
                        // follow the SavedSongEntity constructor's parameter order exactly.
                        destination.add(new SavedSongEntity(_stmt.K(_cursorIndexOfId), _stmt.n(_cursorIndexOfFileName), _stmt.n(_cursorIndexOfFilePath), _stmt.n(_cursorIndexOfArtist), _stmt.n(_cursorIndexOfTitle), _stmt.n(_cursorIndexOfAlbum), _stmt.n(_cursorIndexOfStationName), _stmt.K(_cursorIndexOfDurationMs), _stmt.K(_cursorIndexOfFileSize), _stmt.n(_cursorIndexOfFormat), _stmt.K(_cursorIndexOfDateSaved), (int) _stmt.K(_cursorIndexOfIsFavorite) != 0, _stmt.n(_cursorIndexOfSource), _stmt.n(_cursorIndexOfSourceUrl), _stmt.n(_cursorIndexOfArtworkUrl), _stmt.n(_cursorIndexOfWavlakeArtistId), _stmt.n(_cursorIndexOfWavlakeArtistNpub)));
                    }
                    return destination;
                } finally {
                    _stmt.close();
                }
            }
            case 2: {
                D3.a_2 _connection = (D3.a_2) obj;
                V5.j.f("_connection", _connection);
                // The largest dateSaved comes first.
                final D3.c_2 _stmt = _connection.a0("SELECT * FROM saved_songs ORDER BY dateSaved DESC");

                try {
                    final int _cursorIndexOfId = Z_2.c(_stmt, "id");
                    final int _cursorIndexOfFileName = Z_2.c(_stmt, "fileName");
                    final int _cursorIndexOfFilePath = Z_2.c(_stmt, "filePath");
                    final int _cursorIndexOfArtist = Z_2.c(_stmt, "artist");
                    final int _cursorIndexOfTitle = Z_2.c(_stmt, "title");
                    final int _cursorIndexOfAlbum = Z_2.c(_stmt, "album");
                    final int _cursorIndexOfStationName = Z_2.c(_stmt, "stationName");
                    final int _cursorIndexOfDurationMs = Z_2.c(_stmt, "durationMs");
                    final int _cursorIndexOfFileSize = Z_2.c(_stmt, "fileSize");
                    final int _cursorIndexOfFormat = Z_2.c(_stmt, "format");
                    final int _cursorIndexOfDateSaved = Z_2.c(_stmt, "dateSaved");
                    final int _cursorIndexOfIsFavorite = Z_2.c(_stmt, "isFavorite");
                    final int _cursorIndexOfSource = Z_2.c(_stmt, "source");
                    final int _cursorIndexOfSourceUrl = Z_2.c(_stmt, "sourceUrl");
                    final int _cursorIndexOfArtworkUrl = Z_2.c(_stmt, "artworkUrl");
                    final int _cursorIndexOfWavlakeArtistId = Z_2.c(_stmt, "wavlakeArtistId");
                    final int _cursorIndexOfWavlakeArtistNpub = Z_2.c(_stmt, "wavlakeArtistNpub");
                    final List destination = new ArrayList();

                    while (_stmt.W()) {
                        destination.add(new SavedSongEntity(_stmt.K(_cursorIndexOfId), _stmt.n(_cursorIndexOfFileName), _stmt.n(_cursorIndexOfFilePath), _stmt.n(_cursorIndexOfArtist), _stmt.n(_cursorIndexOfTitle), _stmt.n(_cursorIndexOfAlbum), _stmt.n(_cursorIndexOfStationName), _stmt.K(_cursorIndexOfDurationMs), _stmt.K(_cursorIndexOfFileSize), _stmt.n(_cursorIndexOfFormat), _stmt.K(_cursorIndexOfDateSaved), (int) _stmt.K(_cursorIndexOfIsFavorite) != 0, _stmt.n(_cursorIndexOfSource), _stmt.n(_cursorIndexOfSourceUrl), _stmt.n(_cursorIndexOfArtworkUrl), _stmt.n(_cursorIndexOfWavlakeArtistId), _stmt.n(_cursorIndexOfWavlakeArtistNpub)));
                    }
                    return destination;
                } finally {
                    _stmt.close();
                }
            }
            case 3: {
                D3.a_2 _connection = (D3.a_2) obj;
                V5.j.f("_connection", _connection);
                // Sorted by artist, and title breaks ties. A song with artist "A" and title "Zed"
                // comes before one with artist "B" and title "Alpha", and two songs by "A" are
                // ordered by their titles.
                final D3.c_2 _stmt = _connection.a0("SELECT * FROM saved_songs ORDER BY artist ASC, title ASC");

                try {
                    final int _cursorIndexOfId = Z_2.c(_stmt, "id");
                    final int _cursorIndexOfFileName = Z_2.c(_stmt, "fileName");
                    final int _cursorIndexOfFilePath = Z_2.c(_stmt, "filePath");
                    final int _cursorIndexOfArtist = Z_2.c(_stmt, "artist");
                    final int _cursorIndexOfTitle = Z_2.c(_stmt, "title");
                    final int _cursorIndexOfAlbum = Z_2.c(_stmt, "album");
                    final int _cursorIndexOfStationName = Z_2.c(_stmt, "stationName");
                    final int _cursorIndexOfDurationMs = Z_2.c(_stmt, "durationMs");
                    final int _cursorIndexOfFileSize = Z_2.c(_stmt, "fileSize");
                    final int _cursorIndexOfFormat = Z_2.c(_stmt, "format");
                    final int _cursorIndexOfDateSaved = Z_2.c(_stmt, "dateSaved");
                    final int _cursorIndexOfIsFavorite = Z_2.c(_stmt, "isFavorite");
                    final int _cursorIndexOfSource = Z_2.c(_stmt, "source");
                    final int _cursorIndexOfSourceUrl = Z_2.c(_stmt, "sourceUrl");
                    final int _cursorIndexOfArtworkUrl = Z_2.c(_stmt, "artworkUrl");
                    final int _cursorIndexOfWavlakeArtistId = Z_2.c(_stmt, "wavlakeArtistId");
                    final int _cursorIndexOfWavlakeArtistNpub = Z_2.c(_stmt, "wavlakeArtistNpub");
                    final List destination = new ArrayList();

                    while (_stmt.W()) {
                        destination.add(new SavedSongEntity(_stmt.K(_cursorIndexOfId), _stmt.n(_cursorIndexOfFileName), _stmt.n(_cursorIndexOfFilePath), _stmt.n(_cursorIndexOfArtist), _stmt.n(_cursorIndexOfTitle), _stmt.n(_cursorIndexOfAlbum), _stmt.n(_cursorIndexOfStationName), _stmt.K(_cursorIndexOfDurationMs), _stmt.K(_cursorIndexOfFileSize), _stmt.n(_cursorIndexOfFormat), _stmt.K(_cursorIndexOfDateSaved), (int) _stmt.K(_cursorIndexOfIsFavorite) != 0, _stmt.n(_cursorIndexOfSource), _stmt.n(_cursorIndexOfSourceUrl), _stmt.n(_cursorIndexOfArtworkUrl), _stmt.n(_cursorIndexOfWavlakeArtistId), _stmt.n(_cursorIndexOfWavlakeArtistNpub)));
                    }
                    return destination;
                } finally {
                    _stmt.close();
                }
            }
            case 4: {
                D3.a_2 _connection = (D3.a_2) obj;
                V5.j.f("_connection", _connection);
                // Ordered by id ascending, giving a stable order that does not depend on any text
                // column.
                final D3.c_2 _stmt = _connection.a0("SELECT * FROM saved_songs ORDER BY id ASC");

                try {
                    final int _cursorIndexOfId = Z_2.c(_stmt, "id");
                    final int _cursorIndexOfFileName = Z_2.c(_stmt, "fileName");
                    final int _cursorIndexOfFilePath = Z_2.c(_stmt, "filePath");
                    final int _cursorIndexOfArtist = Z_2.c(_stmt, "artist");
                    final int _cursorIndexOfTitle = Z_2.c(_stmt, "title");
                    final int _cursorIndexOfAlbum = Z_2.c(_stmt, "album");
                    final int _cursorIndexOfStationName = Z_2.c(_stmt, "stationName");
                    final int _cursorIndexOfDurationMs = Z_2.c(_stmt, "durationMs");
                    final int _cursorIndexOfFileSize = Z_2.c(_stmt, "fileSize");
                    final int _cursorIndexOfFormat = Z_2.c(_stmt, "format");
                    final int _cursorIndexOfDateSaved = Z_2.c(_stmt, "dateSaved");
                    final int _cursorIndexOfIsFavorite = Z_2.c(_stmt, "isFavorite");
                    final int _cursorIndexOfSource = Z_2.c(_stmt, "source");
                    final int _cursorIndexOfSourceUrl = Z_2.c(_stmt, "sourceUrl");
                    final int _cursorIndexOfArtworkUrl = Z_2.c(_stmt, "artworkUrl");
                    final int _cursorIndexOfWavlakeArtistId = Z_2.c(_stmt, "wavlakeArtistId");
                    final int _cursorIndexOfWavlakeArtistNpub = Z_2.c(_stmt, "wavlakeArtistNpub");
                    final List destination = new ArrayList();

                    while (_stmt.W()) {
                        destination.add(new SavedSongEntity(_stmt.K(_cursorIndexOfId), _stmt.n(_cursorIndexOfFileName), _stmt.n(_cursorIndexOfFilePath), _stmt.n(_cursorIndexOfArtist), _stmt.n(_cursorIndexOfTitle), _stmt.n(_cursorIndexOfAlbum), _stmt.n(_cursorIndexOfStationName), _stmt.K(_cursorIndexOfDurationMs), _stmt.K(_cursorIndexOfFileSize), _stmt.n(_cursorIndexOfFormat), _stmt.K(_cursorIndexOfDateSaved), (int) _stmt.K(_cursorIndexOfIsFavorite) != 0, _stmt.n(_cursorIndexOfSource), _stmt.n(_cursorIndexOfSourceUrl), _stmt.n(_cursorIndexOfArtworkUrl), _stmt.n(_cursorIndexOfWavlakeArtistId), _stmt.n(_cursorIndexOfWavlakeArtistNpub)));
                    }
                    return destination;
                } finally {
                    _stmt.close();
                }
            }
            case 5: {
                // The argument is only passed to V5.j.f and otherwise ignored; the result comes
                // from g.e_2.Q.a() alone.
                V5.j.f("it", obj);
                return g.e_2.Q.a();
            }
            case 6: {
                // Returns true exactly when the argument is null. There is no V5.j.f call here,
                // because null is a valid input.
                return obj == null;
            }
            case 7: {
                v6.h_2 json = (v6.h_2) obj;
                // Sets field c of the v6.h_2 argument to true and returns z_2.a. Kinds 10 and 13
                // make the same single change.
                V5.j.f("$this$Json", json);
                json.c = true;
                return z_2.a;
            }
            case 8: {
                final String file = ((String) obj);
                V5.j.f("it", file);
                // Returns the string form of m_2.V applied to the given string.
                return m_2.V(file).toString();
            }
            case 9: {
                final String s1 = ((String) obj);
                V5.j.f("it", s1);
                // True for any non-empty string: "" gives false, while " " gives true because
                // whitespace counts toward the length.
                return s1.length() > 0;
            }
            case 10: {
                v6.h_2 json = (v6.h_2) obj;
                V5.j.f("$this$Json", json);
                json.c = true;
                return z_2.a;
            }
            case 11: {
                v6.h_2 json = (v6.h_2) obj;
                V5.j.f("$this$Json", json);
                json.c = true;
                // Beyond the c flag set in kinds 7, 10 and 13, this case also clears b and sets g.
                json.b = false;
                json.g = true;
                return z_2.a;
            }
            case 12: {
                // Two-digit lowercase hex of one byte.
                Object[] argMap = new Object[] { (Byte) obj };
                // The byte is boxed into a one-element Object array for String.format. A negative
                // byte prints as its unsigned value, so (byte) -1 gives "ff" and 10 gives "0a".
                // Kinds 15 and 17 repeat this exact formatting.
                return String.format("%02x", Arrays.copyOf(argMap, 1));
            }
            case 13: {
                v6.h_2 json = (v6.h_2) obj;
                V5.j.f("$this$Json", json);
                json.c = true;
                return z_2.a;
            }
            case 14: {
                g_2 element = (g_2) obj;
                // Acts as a type filter: it returns the element cast to v_2 when it is one and
                // null for any other g_2 value, including null.
                return element instanceof v_2 ? (v_2) element : null;
            }
            case 15: {
                Object[] argMap = new Object[] { (Byte) obj };
                return String.format("%02x", Arrays.copyOf(argMap, 1));
            }
            case 16: {
                v6.h_2 json = (v6.h_2) obj;
                V5.j.f("$this$Json", json);
                // Unlike the other v6.h_2 cases, this one leaves c untouched; it clears e and sets
                // a.
                json.e = false;
                json.a = true;
                return z_2.a;
            }
            case 17: {
                Object[] argMap = new Object[] { (Byte) obj };
                return String.format("%02x", Arrays.copyOf(argMap, 1));
            }
            case 18: {
                final Throwable error = (Throwable) obj;
                V5.j.f("it", error);
                // Returns the direct cause only, which is null when the Throwable has none.
                return error.getCause();
            }
            case 19: {
                final Throwable error = (Throwable) obj;
                V5.j.f("it", error);
                // Passes the class's simple name, the separator ": " and the message to A.m_2.h.
                // For an anonymous Throwable subclass, getSimpleName returns an empty string.
                return A.m_2.h(error.getClass().getSimpleName(), ": ", error.getMessage());
            }
            case 20: {
                final WavlakeTrack track = ((WavlakeTrack) obj);
                V5.j.f("it", track);
                // Returns the track's id; kinds 22 and 26 are identical, and kinds 21 and 27 pair
                // with them by returning the constant "track" for any track.
                return track.id;
            }
            case 21: {
                V5.j.f("it", (WavlakeTrack) obj);
                return "track";
            }
            case 22: {
                final WavlakeTrack track = ((WavlakeTrack) obj);
                V5.j.f("it", track);
                return track.id;
            }
            case 23: {
                final Station station = ((Station) obj);
                V5.j.f("it", station);
                // Returns the station id; kind 24 pairs with it by returning "rstation" for every
                // station.
                return station.id;
            }
            case 24: {
                V5.j.f("it", (Station) obj);
                return "rstation";
            }
            case 25: {
                final String x = ((String) obj);
                V5.j.f("it", x);
                // Prefixes the string, so "rock" becomes "chip-rock".
                return "chip-".concat(x);
            }
            case 26: {
                final WavlakeTrack track = ((WavlakeTrack) obj);
                V5.j.f("it", track);
                return track.id;
            }
            case 27: {
                V5.j.f("it", (WavlakeTrack) obj);
                return "track";
            }
            case 28: {
                V5.j.f("it", (String) obj);
                // Every string maps to the same constant, "genre", regardless of its content.
                return "genre";
            }
        }
        // Reached only for kinds outside 0 to 28, such as 29 or -1, because every case above
        // returns. The result joins "artist-" with the id, so an id of abc gives "artist-abc".
        final WavlakeArtist artist = ((WavlakeArtist) obj);
        V5.j.f("it", artist);
        return "artist-" + artist.id;
    }
}
