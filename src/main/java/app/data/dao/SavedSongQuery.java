/*
 * Runs one saved-song statement chosen by kind on the connection passed to c, binding the single
 * stored long as its only parameter. Kinds 0 and 1 list the songs in a playlist, 2 lists the
 * playlists holding a song, 3 deletes a song, 4 fetches one song, and any other kind returns the
 * stored number itself without touching the database. Every branch that runs SQL closes its
 * statement in a finally block, so statements are released on both the normal and the failing
 * path.
 */
package app.data.dao;

import G5.z_2;

import com.branolix.data.local.entity.SavedSongEntity;

import app.coroutines.CursorUtils;

import java.util.ArrayList;

public final class SavedSongQuery implements U5.c_2 {

	/**
	 * Values outside 0 to 4 fall to the default branch, which runs no SQL.
	 */
	public final int kind;
	/**
	 * The one bound value: a playlist id for kinds 0 and 1, but a song id for kinds 2, 3 and 4.
	 */
	public final long playlistId;

	public SavedSongQuery(int kind, long playlistId) {
		this.kind = kind;
		this.playlistId = playlistId;
	}

	/**
	 * Returns a list, one entity or null, unit, or the boxed number, depending on kind; arg must
	 * be the connection for kinds 0 to 4.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object c(Object arg) {
		// Copied to a local once, so every branch binds the same value.
		long playlistId = this.playlistId;
		switch (kind) {
			// Newest additions first: songs added at 100 and 200 come back as the one added at
			// 200, then the one added at 100.
			case 0: {
				D3.a_2 _connection = (D3.a_2) arg;
				V5.j.f("_connection", _connection);
				// The inner join keeps only saved songs with a playlist_songs row for this
				// playlist; a song listed twice in the playlist appears twice.
				String _sql = "\n        SELECT s.* FROM saved_songs s\n        INNER JOIN playlist_songs ps ON s.id = ps.songId\n        WHERE ps.playlistId = ?\n        ORDER BY ps.addedAt DESC\n        ";
				D3.c_2 _stmt = _connection.a0(_sql);
				try {
					_stmt.e(1, playlistId);
					// Positions are looked up by name because s.* decides the column order.
					int _columnIndexOfId = CursorUtils.getColumnIndex(_stmt, "id");
					int _columnIndexOfFileName = CursorUtils.getColumnIndex(_stmt, "fileName");
					int _columnIndexOfFilePath = CursorUtils.getColumnIndex(_stmt, "filePath");
					int _columnIndexOfArtist = CursorUtils.getColumnIndex(_stmt, "artist");
					int _columnIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "title");
					int _columnIndexOfAlbum = CursorUtils.getColumnIndex(_stmt, "album");
					int _columnIndexOfStationName = CursorUtils.getColumnIndex(_stmt, "stationName");
					int _columnIndexOfDurationMs = CursorUtils.getColumnIndex(_stmt, "durationMs");
					int _columnIndexOfFileSize = CursorUtils.getColumnIndex(_stmt, "fileSize");
					int _columnIndexOfFormat = CursorUtils.getColumnIndex(_stmt, "format");
					int _columnIndexOfDateSaved = CursorUtils.getColumnIndex(_stmt, "dateSaved");
					int _columnIndexOfIsFavorite = CursorUtils.getColumnIndex(_stmt, "isFavorite");
					int _columnIndexOfSource = CursorUtils.getColumnIndex(_stmt, "source");
					int _columnIndexOfSourceUrl = CursorUtils.getColumnIndex(_stmt, "sourceUrl");
					int _columnIndexOfArtworkUrl = CursorUtils.getColumnIndex(_stmt, "artworkUrl");
					int _columnIndexOfWavlakeArtistId = CursorUtils.getColumnIndex(_stmt, "wavlakeArtistId");
					int _columnIndexOfWavlakeArtistNpub = CursorUtils.getColumnIndex(_stmt, "wavlakeArtistNpub");
					// Starts empty, so a playlist with no songs yields an empty list, not null.
					ArrayList _result = new ArrayList();
					while (_stmt.W()) {
						long _tmpId = _stmt.K(_columnIndexOfId);
						String _tmpFileName = _stmt.n(_columnIndexOfFileName);
						String _tmpFilePath = _stmt.n(_columnIndexOfFilePath);
						String artist2 = _stmt.n(_columnIndexOfArtist);
						String _tmpTitle = _stmt.n(_columnIndexOfTitle);
						String _tmpAlbum = _stmt.n(_columnIndexOfAlbum);
						String _tmpStationName = _stmt.n(_columnIndexOfStationName);
						long _tmpDurationMs = _stmt.K(_columnIndexOfDurationMs);
						long _tmpFileSize = _stmt.K(_columnIndexOfFileSize);
						String _tmpFormat = _stmt.n(_columnIndexOfFormat);
						long _tmpDateSaved = _stmt.K(_columnIndexOfDateSaved);
						// Stored as an integer: 0 reads as false, while 1 or any other nonzero
						// value reads as true.
						boolean _tmpIsFavorite = (int) _stmt.K(_columnIndexOfIsFavorite) != 0;
						String _tmpSource = _stmt.n(_columnIndexOfSource);
						String _tmpSourceUrl = _stmt.n(_columnIndexOfSourceUrl);
						String _tmpArtworkUrl = _stmt.n(_columnIndexOfArtworkUrl);
						String _tmpWavlakeArtistId = _stmt.n(_columnIndexOfWavlakeArtistId);
						String _tmpWavlakeArtistNpub = _stmt.n(_columnIndexOfWavlakeArtistNpub);
						_result.add(new SavedSongEntity(_tmpId, _tmpFileName, _tmpFilePath, artist2,
								_tmpTitle, _tmpAlbum, _tmpStationName, _tmpDurationMs, _tmpFileSize,
								_tmpFormat, _tmpDateSaved, _tmpIsFavorite, _tmpSource, _tmpSourceUrl,
								_tmpArtworkUrl, _tmpWavlakeArtistId, _tmpWavlakeArtistNpub));
					}
					return _result;
				} finally {
					// Closing in finally releases the statement even when mapping a row throws.
					_stmt.close();
				}
			}
			// Same join as kind 0 but without ORDER BY, so row order is whatever SQLite produces
			// and callers should not rely on it.
			case 1: {
				D3.a_2 _connection = (D3.a_2) arg;
				V5.j.f("_connection", _connection);
				String _sql = "\n        SELECT s.* FROM saved_songs s\n        INNER JOIN playlist_songs ps ON s.id = ps.songId\n        WHERE ps.playlistId = ?\n        ";
				D3.c_2 _stmt = _connection.a0(_sql);
				try {
					_stmt.e(1, playlistId);
					int _columnIndexOfId = CursorUtils.getColumnIndex(_stmt, "id");
					int _columnIndexOfFileName = CursorUtils.getColumnIndex(_stmt, "fileName");
					int _columnIndexOfFilePath = CursorUtils.getColumnIndex(_stmt, "filePath");
					int _columnIndexOfArtist = CursorUtils.getColumnIndex(_stmt, "artist");
					int _columnIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "title");
					int _columnIndexOfAlbum = CursorUtils.getColumnIndex(_stmt, "album");
					int _columnIndexOfStationName = CursorUtils.getColumnIndex(_stmt, "stationName");
					int _columnIndexOfDurationMs = CursorUtils.getColumnIndex(_stmt, "durationMs");
					int _columnIndexOfFileSize = CursorUtils.getColumnIndex(_stmt, "fileSize");
					int _columnIndexOfFormat = CursorUtils.getColumnIndex(_stmt, "format");
					int _columnIndexOfDateSaved = CursorUtils.getColumnIndex(_stmt, "dateSaved");
					int _columnIndexOfIsFavorite = CursorUtils.getColumnIndex(_stmt, "isFavorite");
					int _columnIndexOfSource = CursorUtils.getColumnIndex(_stmt, "source");
					int _columnIndexOfSourceUrl = CursorUtils.getColumnIndex(_stmt, "sourceUrl");
					int _columnIndexOfArtworkUrl = CursorUtils.getColumnIndex(_stmt, "artworkUrl");
					int _columnIndexOfWavlakeArtistId = CursorUtils.getColumnIndex(_stmt, "wavlakeArtistId");
					int _columnIndexOfWavlakeArtistNpub = CursorUtils.getColumnIndex(_stmt, "wavlakeArtistNpub");
					ArrayList _result = new ArrayList();
					while (_stmt.W()) {
						long _tmpId = _stmt.K(_columnIndexOfId);
						String _tmpFileName = _stmt.n(_columnIndexOfFileName);
						String _tmpFilePath = _stmt.n(_columnIndexOfFilePath);
						String artist2 = _stmt.n(_columnIndexOfArtist);
						String _tmpTitle = _stmt.n(_columnIndexOfTitle);
						String _tmpAlbum = _stmt.n(_columnIndexOfAlbum);
						String _tmpStationName = _stmt.n(_columnIndexOfStationName);
						long _tmpDurationMs = _stmt.K(_columnIndexOfDurationMs);
						long _tmpFileSize = _stmt.K(_columnIndexOfFileSize);
						String _tmpFormat = _stmt.n(_columnIndexOfFormat);
						long _tmpDateSaved = _stmt.K(_columnIndexOfDateSaved);
						boolean _tmpIsFavorite = (int) _stmt.K(_columnIndexOfIsFavorite) != 0;
						String _tmpSource = _stmt.n(_columnIndexOfSource);
						String _tmpSourceUrl = _stmt.n(_columnIndexOfSourceUrl);
						String _tmpArtworkUrl = _stmt.n(_columnIndexOfArtworkUrl);
						String _tmpWavlakeArtistId = _stmt.n(_columnIndexOfWavlakeArtistId);
						String _tmpWavlakeArtistNpub = _stmt.n(_columnIndexOfWavlakeArtistNpub);
						_result.add(new SavedSongEntity(_tmpId, _tmpFileName, _tmpFilePath, artist2,
								_tmpTitle, _tmpAlbum, _tmpStationName, _tmpDurationMs, _tmpFileSize,
								_tmpFormat, _tmpDateSaved, _tmpIsFavorite, _tmpSource, _tmpSourceUrl,
								_tmpArtworkUrl, _tmpWavlakeArtistId, _tmpWavlakeArtistNpub));
					}
					return _result;
				} finally {
					_stmt.close();
				}
			}
			// Lists every playlist that contains the song whose id is held in playlistId.
			case 2: {
				D3.a_2 _connection = (D3.a_2) arg;
				V5.j.f("_connection", _connection);
				String _sql = "SELECT ps.playlistId FROM playlist_songs ps WHERE ps.songId = ?";
				D3.c_2 _stmt = _connection.a0(_sql);
				try {
					// Here the bound value is compared with songId, not with a playlist id.
					_stmt.e(1, playlistId);
					ArrayList _result = new ArrayList();
					while (_stmt.W()) {
						// Column 0 is the only selected column; a song in playlists 3 and 5 yields
						// the boxed Longs 3 and 5, in unspecified order.
						long _item = _stmt.K(0);
						_result.add(Long.valueOf(_item));
					}
					return _result;
				} finally {
					_stmt.close();
				}
			}
			// Deletes the saved song with this id; an id with no row deletes nothing and still
			// returns unit.
			case 3: {
				D3.a_2 _connection = (D3.a_2) arg;
				V5.j.f("_connection", _connection);
				String _sql = "DELETE FROM saved_songs WHERE id = ?";
				D3.c_2 _stmt = _connection.a0(_sql);
				try {
					_stmt.e(1, playlistId);
					_stmt.W();
					return z_2.a;
				} finally {
					_stmt.close();
				}
			}
			// Fetches the saved song with this id, reading at most the first row.
			case 4: {
				D3.a_2 _connection = (D3.a_2) arg;
				V5.j.f("_connection", _connection);
				String _sql = "SELECT * FROM saved_songs WHERE id = ?";
				D3.c_2 _stmt = _connection.a0(_sql);
				try {
					_stmt.e(1, playlistId);
					int _columnIndexOfId = CursorUtils.getColumnIndex(_stmt, "id");
					int _columnIndexOfFileName = CursorUtils.getColumnIndex(_stmt, "fileName");
					int _columnIndexOfFilePath = CursorUtils.getColumnIndex(_stmt, "filePath");
					int _columnIndexOfArtist = CursorUtils.getColumnIndex(_stmt, "artist");
					int _columnIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "title");
					int _columnIndexOfAlbum = CursorUtils.getColumnIndex(_stmt, "album");
					int _columnIndexOfStationName = CursorUtils.getColumnIndex(_stmt, "stationName");
					int _columnIndexOfDurationMs = CursorUtils.getColumnIndex(_stmt, "durationMs");
					int _columnIndexOfFileSize = CursorUtils.getColumnIndex(_stmt, "fileSize");
					int _columnIndexOfFormat = CursorUtils.getColumnIndex(_stmt, "format");
					int _columnIndexOfDateSaved = CursorUtils.getColumnIndex(_stmt, "dateSaved");
					int _columnIndexOfIsFavorite = CursorUtils.getColumnIndex(_stmt, "isFavorite");
					int _columnIndexOfSource = CursorUtils.getColumnIndex(_stmt, "source");
					int _columnIndexOfSourceUrl = CursorUtils.getColumnIndex(_stmt, "sourceUrl");
					int _columnIndexOfArtworkUrl = CursorUtils.getColumnIndex(_stmt, "artworkUrl");
					int _columnIndexOfWavlakeArtistId = CursorUtils.getColumnIndex(_stmt, "wavlakeArtistId");
					int _columnIndexOfWavlakeArtistNpub = CursorUtils.getColumnIndex(_stmt, "wavlakeArtistNpub");
					// Stays null when the query yields no row, and the caller receives that null.
					SavedSongEntity _result = null;
					if (_stmt.W()) {
						long _tmpId = _stmt.K(_columnIndexOfId);
						String _tmpFileName = _stmt.n(_columnIndexOfFileName);
						String _tmpFilePath = _stmt.n(_columnIndexOfFilePath);
						String _tmpArtist = _stmt.n(_columnIndexOfArtist);
						String _tmpTitle = _stmt.n(_columnIndexOfTitle);
						String _tmpAlbum = _stmt.n(_columnIndexOfAlbum);
						String _tmpStationName = _stmt.n(_columnIndexOfStationName);
						long _tmpDurationMs = _stmt.K(_columnIndexOfDurationMs);
						long _tmpFileSize = _stmt.K(_columnIndexOfFileSize);
						String _tmpFormat = _stmt.n(_columnIndexOfFormat);
						long _tmpDateSaved = _stmt.K(_columnIndexOfDateSaved);
						boolean _tmpIsFavorite = (int) _stmt.K(_columnIndexOfIsFavorite) != 0;
						String _tmpSource = _stmt.n(_columnIndexOfSource);
						String _tmpSourceUrl = _stmt.n(_columnIndexOfSourceUrl);
						String _tmpArtworkUrl = _stmt.n(_columnIndexOfArtworkUrl);
						String _tmpWavlakeArtistId = _stmt.n(_columnIndexOfWavlakeArtistId);
						String _tmpWavlakeArtistNpub = _stmt.n(_columnIndexOfWavlakeArtistNpub);
						_result = new SavedSongEntity(_tmpId, _tmpFileName, _tmpFilePath, _tmpArtist,
								_tmpTitle, _tmpAlbum, _tmpStationName, _tmpDurationMs, _tmpFileSize,
								_tmpFormat, _tmpDateSaved, _tmpIsFavorite, _tmpSource, _tmpSourceUrl,
								_tmpArtworkUrl, _tmpWavlakeArtistId, _tmpWavlakeArtistNpub);
					}
					return _result;
				} finally {
					_stmt.close();
				}
			}
			// No SQL runs; the stored number is returned boxed as a Long.
			default:
				return playlistId;
		}
	}
}
