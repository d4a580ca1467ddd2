/*
 * Holds one string and a kind, and uses that string as input to one of five bodies. Kinds 0 to 2
 * take a database connection and read through one prepared statement that is closed in finally on
 * every path. Kind 0 returns one PlaylistEntity or null, kind 1 returns a list of SavedSongEntity,
 * and kind 2 returns one SavedSongEntity or null. Kind 3 compares a Station's id with the string,
 * and every other kind combines the string with a String argument. The argument's runtime type
 * must match the kind, or the cast at the top of the branch throws ClassCastException.
 */
package app.data.dao;

import U5.c_2;

import com.branolix.data.local.entity.PlaylistEntity;
import com.branolix.data.local.entity.SavedSongEntity;

import d6.m_2;

import app.model.Station;

import java.util.ArrayList;

import app.coroutines.Z_2;

// Single-argument function bound to a string; the body is selected by kind.
public final class SongLookupFunction implements c_2 {
    /**
     * Picks the branch in c: 0 finds a playlist by name, 1 searches songs, 2 finds a song by file
     * path, 3 checks a station, and any other value runs the string merge in default.
     */
    public final int kind;
    /**
     * Fills every SQL placeholder in kinds 0 to 2. In kind 3 and in default it is the value
     * compared with or combined with the argument.
     */
    public final String query;

    /**
     * Takes the string first and the kind second, which is the reverse of the field order, so
     * swapped arguments will not compile but a mistaken kind will.
     */
    public SongLookupFunction(String str, int i) {
        this.kind = i;
        this.query = str;
    }

    @Override
    public final Object c(Object obj) {
        switch (kind) {
            case 0:
                D3.a_2 _connection = (D3.a_2) obj;
                V5.j.f("_connection", _connection);
                // LIMIT 1 keeps at most the first playlist with this exact name, so duplicate
                // names never produce more than one result.
                D3.c_2 _stmt = _connection.a0("SELECT * FROM playlists WHERE name = ? LIMIT 1");
                try {
                    String name = this.query;
                    _stmt.m(name, 1);
                    // Columns are addressed by the names id, name and createdAt, so renaming a
                    // column of the playlists table must be mirrored in these strings.
                    int _cursorIndexOfId = Z_2.c(_stmt, "id");
                    int _cursorIndexOfName = Z_2.c(_stmt, "name");
                    int _cursorIndexOfCreatedAt = Z_2.c(_stmt, "createdAt");
                    if (_stmt.W()) {
                        return new PlaylistEntity(_stmt.K(_cursorIndexOfId), _stmt.n(_cursorIndexOfName), _stmt.K(_cursorIndexOfCreatedAt));
                    }
                    // Reached when no playlist has the name; callers must handle null rather than
                    // an exception.
                    return null;
                } finally {
                    _stmt.close();
                }

            case 1:
                D3.a_2 _connection3 = (D3.a_2) obj;
                V5.j.f("_connection", _connection3);
                // Wrapping the value in '%' on both sides matches it anywhere inside artist, title
                // or stationName, so "ove" matches the title "Love Song". An empty string becomes
                // '%%', which matches every row where one of those columns is non-null. A % or _
                // inside the string is passed through and also acts as a wildcard.
                D3.c_2 _stmt3 = _connection3.a0("SELECT * FROM saved_songs WHERE artist LIKE \'%\' || ? || \'%\' OR title LIKE \'%\' || ? || \'%\' OR stationName LIKE \'%\' || ? || \'%\'");
                try {
                    String query = this.query;
                    // The same string goes to all three placeholders, one for each column tested;
                    // each ? in the SQL is numbered separately even though the values are equal.
                    _stmt3.m(query, 1);
                    _stmt3.m(query, 2);
                    _stmt3.m(query, 3);
                    int _cursorIndexOfId = Z_2.c(_stmt3, "id");
                    int _cursorIndexOfFileName = Z_2.c(_stmt3, "fileName");
                    int _cursorIndexOfFilePath = Z_2.c(_stmt3, "filePath");
                    int _cursorIndexOfArtist = Z_2.c(_stmt3, "artist");
                    int _cursorIndexOfTitle = Z_2.c(_stmt3, "title");
                    int _cursorIndexOfAlbum = Z_2.c(_stmt3, "album");
                    int _cursorIndexOfStationName = Z_2.c(_stmt3, "stationName");
                    int _cursorIndexOfDurationMs = Z_2.c(_stmt3, "durationMs");
                    int _cursorIndexOfFileSize = Z_2.c(_stmt3, "fileSize");
                    int _cursorIndexOfFormat = Z_2.c(_stmt3, "format");
                    int _cursorIndexOfDateSaved = Z_2.c(_stmt3, "dateSaved");
                    int _cursorIndexOfIsFavorite = Z_2.c(_stmt3, "isFavorite");
                    int _cursorIndexOfSource = Z_2.c(_stmt3, "source");
                    int _cursorIndexOfSourceUrl = Z_2.c(_stmt3, "sourceUrl");
                    int _cursorIndexOfArtworkUrl = Z_2.c(_stmt3, "artworkUrl");
                    int _cursorIndexOfWavlakeArtistId = Z_2.c(_stmt3, "wavlakeArtistId");
                    int _cursorIndexOfWavlakeArtistNpub = Z_2.c(_stmt3, "wavlakeArtistNpub");
                    // The list starts empty, so a search with no matches returns an empty list,
                    // never null.
                    ArrayList _collection = new ArrayList();
                    while (_stmt3.W()) {
                        long id = _stmt3.K(_cursorIndexOfId);
                        String fileName = _stmt3.n(_cursorIndexOfFileName);
                        String filePath = _stmt3.n(_cursorIndexOfFilePath);
                        final String artist = _stmt3.n(_cursorIndexOfArtist);
                        final String title = _stmt3.n(_cursorIndexOfTitle);
                        final String album = _stmt3.n(_cursorIndexOfAlbum);
                        final String stationName = _stmt3.n(_cursorIndexOfStationName);
                        final long durationMs = _stmt3.K(_cursorIndexOfDurationMs);
                        final long fileSize = _stmt3.K(_cursorIndexOfFileSize);
                        final String format = _stmt3.n(_cursorIndexOfFormat);
                        final long dateSaved = _stmt3.K(_cursorIndexOfDateSaved);
                        // isFavorite is stored as an integer column: 0 gives false, and 1 or any
                        // other nonzero value gives true.
                        final boolean isFavorite = (int) _stmt3.K(_cursorIndexOfIsFavorite) != 0;
                        // Arguments follow the SavedSongEntity constructor's parameter order. The
                        // last five columns (source through wavlakeArtistNpub) are read inline in
                        // the call, so inserting a column means updating both the index lookups
                        // above and this argument list.
                        _collection.add(new SavedSongEntity(id, fileName, filePath, artist, title, album, stationName, durationMs, fileSize, format, dateSaved, isFavorite, _stmt3.n(_cursorIndexOfSource), _stmt3.n(_cursorIndexOfSourceUrl), _stmt3.n(_cursorIndexOfArtworkUrl), _stmt3.n(_cursorIndexOfWavlakeArtistId), _stmt3.n(_cursorIndexOfWavlakeArtistNpub)));
                    }
                    return _collection;
                } finally {
                    _stmt3.close();
                }

            case 2:
                D3.a_2 _connection2 = (D3.a_2) obj;
                V5.j.f("_connection", _connection2);
                // Exact match on filePath with LIMIT 1, so only the first song stored under that
                // path is returned, even if several rows share it.
                D3.c_2 _stmt2 = _connection2.a0("SELECT * FROM saved_songs WHERE filePath = ? LIMIT 1");
                try {
                    String filePath = this.query;
                    _stmt2.m(filePath, 1);
                    int _cursorIndexOfId = Z_2.c(_stmt2, "id");
                    int _cursorIndexOfFileName = Z_2.c(_stmt2, "fileName");
                    int _cursorIndexOfFilePath = Z_2.c(_stmt2, "filePath");
                    int _cursorIndexOfArtist = Z_2.c(_stmt2, "artist");
                    int _cursorIndexOfTitle = Z_2.c(_stmt2, "title");
                    int _cursorIndexOfAlbum = Z_2.c(_stmt2, "album");
                    int _cursorIndexOfStationName = Z_2.c(_stmt2, "stationName");
                    int _cursorIndexOfDurationMs = Z_2.c(_stmt2, "durationMs");
                    int _cursorIndexOfFileSize = Z_2.c(_stmt2, "fileSize");
                    int _cursorIndexOfFormat = Z_2.c(_stmt2, "format");
                    int _cursorIndexOfDateSaved = Z_2.c(_stmt2, "dateSaved");
                    int _cursorIndexOfIsFavorite = Z_2.c(_stmt2, "isFavorite");
                    int _cursorIndexOfSource = Z_2.c(_stmt2, "source");
                    int _cursorIndexOfSourceUrl = Z_2.c(_stmt2, "sourceUrl");
                    int _cursorIndexOfArtworkUrl = Z_2.c(_stmt2, "artworkUrl");
                    int _cursorIndexOfWavlakeArtistId = Z_2.c(_stmt2, "wavlakeArtistId");
                    int _cursorIndexOfWavlakeArtistNpub = Z_2.c(_stmt2, "wavlakeArtistNpub");
                    // Only one row is read, matching the LIMIT 1; comparing to true behaves the
                    // same as the plain guard used in kind 0.
                    if (_stmt2.W() == true) {
                        long id = _stmt2.K(_cursorIndexOfId);
                        String fileName = _stmt2.n(_cursorIndexOfFileName);
                        String filePath2 = _stmt2.n(_cursorIndexOfFilePath);
                        final String artist = _stmt2.n(_cursorIndexOfArtist);
                        final String title = _stmt2.n(_cursorIndexOfTitle);
                        final String album = _stmt2.n(_cursorIndexOfAlbum);
                        final String stationName = _stmt2.n(_cursorIndexOfStationName);
                        final long durationMs = _stmt2.K(_cursorIndexOfDurationMs);
                        final long fileSize = _stmt2.K(_cursorIndexOfFileSize);
                        final String format = _stmt2.n(_cursorIndexOfFormat);
                        final long dateSaved = _stmt2.K(_cursorIndexOfDateSaved);
                        // Same integer-to-Boolean rule as in kind 1: only 0 gives false.
                        final boolean isFavorite = (int) _stmt2.K(_cursorIndexOfIsFavorite) != 0;
                        final String source = _stmt2.n(_cursorIndexOfSource);
                        final String sourceUrl = _stmt2.n(_cursorIndexOfSourceUrl);
                        final String artworkUrl = _stmt2.n(_cursorIndexOfArtworkUrl);
                        final String wavlakeArtistId = _stmt2.n(_cursorIndexOfWavlakeArtistId);
                        final String wavlakeArtistNpub = _stmt2.n(_cursorIndexOfWavlakeArtistNpub);
                        return new SavedSongEntity(id, fileName, filePath2, artist, title, album, stationName, durationMs, fileSize, format, dateSaved, isFavorite, source, sourceUrl, artworkUrl, wavlakeArtistId, wavlakeArtistNpub);
                    }
                    // Null means no saved song has that exact path.
                    return null;
                } finally {
                    _stmt2.close();
                }

            case 3:
                // The argument here is a Station, not a connection. The result is whatever V5.j.a
                // returns for the station id and the stored string.
                final Station station = (Station) obj;
                V5.j.f("it", station);
                return V5.j.a(station.id, this.query);

            default:
                // Every kind other than 0 to 3 lands here, so the argument must be a String.
                final String x = (String) obj;
                V5.j.f("it", x);
                if (m_2.C(x)) {
                    // When the m_2.C check holds, the longer of the two strings is returned and a
                    // tie keeps x. For example, with the stored string "ab", x "cd" returns "cd"
                    // and x "a" returns "ab".
                    if (x.length() < this.query.length()) {
                        return this.query;
                    }
                    return (Object) x;
                }
                // Otherwise both go to A.m_2.g, with the stored string first and x second.
                return A.m_2.g(this.query, x);
        }
    }
}
