/*
 * Writes one PlaylistEntity through an adapter of the given dao, on the connection passed to c.
 * Kind 0 goes through the upsert adapter and returns unit; every other kind uses the
 * insert-returning-id adapter and hands back whatever it returns.
 */
package app.data.dao;

import G5.z_2;

import com.branolix.data.local.entity.PlaylistEntity;

/**
 * Writes a playlist through one of the dao's adapters, chosen by kind.
 */
public final class PlaylistInsertOperation implements U5.c_2 {

	public final int kind;
	public final PlaylistDao database;
	public final PlaylistEntity playlist;

	public PlaylistInsertOperation(PlaylistDao database, PlaylistEntity playlist, int kind) {
		this.kind = kind;
		this.database = database;
		this.playlist = playlist;
	}

	@Override
	public Object c(Object _connection) {
		switch (kind) {
			case 0: {
				D3.a_2 _connection2 = (D3.a_2) _connection;
				V5.j.f("_connection", _connection2);
				database.__upsertAdapter.bind(_connection2, playlist);
				return z_2.a;
			}
			default: {
				D3.a_2 _connection2 = (D3.a_2) _connection;
				V5.j.f("_connection", _connection2);
				return database.__insertReturningIdAdapter.bind(_connection2, playlist);
			}
		}
	}
}
