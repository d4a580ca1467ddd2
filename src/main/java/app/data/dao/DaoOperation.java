/*
 * Bundles unrelated callbacks into one function object: c(arg) switches on kind, reads the two
 * values fixed at construction in first and second, and treats arg as whatever that kind needs,
 * such as a database connection, a private key, a digest or text from the UI. Database kinds
 * prepare one statement from the connection and close it before returning. Kinds 4 and 5 derive
 * the AES key the same way and share the same text layout, so output of the first fits the input
 * of the second. Any throwable leaving a branch is rethrown unchanged through sneakyThrow.
 */
package app.data.dao;

import app.callback.IdentityHolder;

import app.callback.TextJoiner;

import app.coroutines.CloseableUtils;

import app.coroutines.CursorUtils;

import app.flow.MutableFlow;

import app.library.ShowMessageAction;

import app.mainthread.MainThreadHolder;

import app.nostr.Bech32;

import app.nostr.IdentityStore;

import app.nostr.NostrEvent;

import app.playlist.ui.LibraryViewModel;

import app.playlist.ui2.CreatePlaylistAction;

import app.playlist.ui2.PlaylistManagerViewModel;

import app.ui.GenreScreenLambda;

import app.wallet.Pairing;

import app.wallet2.WalletViewModel;

import androidx.lifecycle.P_2;

import com.branolix.data.local.entity.PlaylistSongEntity;
import com.branolix.data.local.entity.SavedSongEntity;

import fr.ellerio.secp256k1.Secp256k1;

import app.launch.CoroutineLaunchers;

import app.settings.SettingsModel;

import u0.U_2;

import app.results.ResultCallback;
import app.results.ResultHolder;

import app.messages.MessageSink;

import app.tasks.PendingTask;

import G5.k_2;
import G5.z_2;

import app.core.ResultUtils;

import app.collections.MapUtils;

import app.text.StringPrefixUtils;
import app.text.StringUtils;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Database queries and UI callbacks, selected by kind.
 */
public final class DaoOperation implements U5.c_2 {

	/**
	 * Selects the branch in c: 0 to 11 have their own cases, and every other value, negatives
	 * included, runs the default playlist-creation branch.
	 */
	public final int kind;
	/**
	 * Per-kind input: the SQL for 0, the dao for 1, the artist for 2, the pairing for 4 and 5, the
	 * private key or null for 6, and a holder, view model, callback or scope elsewhere.
	 */
	public final Object first;
	/**
	 * Second per-kind input: the ids for 0, the entity for 1, the title for 2, the pending task
	 * for 3, the JSON for 4, the event for 5, the identity holder for 6, the songs for 8, and a
	 * state holder for 7, 9 and the default.
	 */
	public final Object second;

	/**
	 * Nothing is checked here, so a value of the wrong type for the chosen kind shows up only as a
	 * ClassCastException when c runs, rethrown by the catch-all.
	 */
	public DaoOperation(Object first, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Kind is fixed to 8; note that the songs go into second and the callback into first, the
	 * reverse of the parameter order.
	 */
	public DaoOperation(List songs, U5.c_2 onItem) {
		this.kind = 8;
		this.second = songs;
		this.first = onItem;
	}

	/**
	 * Most branches return the shared unit value; query branches return a list, or one entity or
	 * null, and kinds 4 and 5 return text or null.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object c(Object arg) {
		// One try around the whole dispatch lets checked exceptions from the cipher and database
		// calls leave c, which declares no checked exceptions.
		try {
			z_2 unit = z_2.a;
			Object second = this.second;
			Object first = this.first;
			switch (kind) {
				case 0: { // saved songs for the bound ids
					List ids = (List) second;
					D3.a_2 _connection = (D3.a_2) arg;
					V5.j.f("_connection", _connection);
					// The caller supplies the SQL, so this branch only fills in ids and maps the
					// named columns into entities.
					String _sql = (String) first;
					D3.c_2 _stmt = _connection.a0(_sql);
					try {
						// Positions start at 1 and rise by one per id: with ids [7, 9] the values
						// go to positions 1 and 2, and an empty list binds nothing.
						int _argIndex = 1;
						Iterator _iterator = ids.iterator();
						while (_iterator.hasNext()) {
							// Each id is read as a Number and bound as a long, so Integer and Long
							// ids both work; a null entry throws.
							Number id = (Number) _iterator.next();
							_stmt.e(_argIndex, id.longValue());
							_argIndex++;
						}
						// Positions are found by column name once, before the row loop, so the SQL
						// may list columns in any order.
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
						// Each pass adds one entity, so the list keeps the row order that the
						// caller's SQL specifies.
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
							// The flag is stored as an integer: 0 gives false, while 1 or any
							// other nonzero value gives true.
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
						// An empty list, never null, comes back when no row matches.
						return _result;
					} finally {
						_stmt.close();
					}
				}
				// The dao's insert adapter receives the statement and the entity; the branch
				// returns unit, not a row id.
				case 1: { // inserts a playlist song row
					D3.a_2 _connection = (D3.a_2) arg;
					V5.j.f("_connection", _connection);
					PlaylistSongInsertAdapter adapter = ((PlaylistDao) first).__insertPlaylistSongAdapter;
					PlaylistSongEntity entity = (PlaylistSongEntity) second;
					// OR ABORT makes SQLite abort this statement on a constraint conflict, and
					// that error then travels through the catch below.
					String _sql = "INSERT OR ABORT INTO `playlist_songs` (`playlistId`,`songId`,`addedAt`) VALUES (?,?,?)";
					D3.c_2 _stmt = _connection.a0(_sql);
					try {
						adapter.bind(_stmt, entity);
						_stmt.W();
					} catch (Throwable e) {
						try {
							throw e;
						} finally {
							CloseableUtils.closeFinally(_stmt, e);
						}
					}
					// Reached only after the try completed, so no throwable is passed when
					// closing.
					CloseableUtils.closeFinally(_stmt, null);
					return unit;
				}
				case 2: { // saved song by artist and title
					String artist = (String) first;
					String title = (String) second;
					D3.a_2 _connection = (D3.a_2) arg;
					V5.j.f("_connection", _connection);
					// COLLATE NOCASE attaches to the title comparison only, so a stored title
					// hello matches HELLO, folding ASCII letters; LIMIT 1 keeps at most one row.
					String _sql = "SELECT * FROM saved_songs WHERE artist = ? AND title = ? COLLATE NOCASE LIMIT 1";
					D3.c_2 _stmt = _connection.a0(_sql);
					try {
						_stmt.m(artist, 1);
						_stmt.m(title, 2);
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
						// Stays null when no row matches, and the caller receives that null.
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
				// Runs as a completion callback: whatever throwable arrives, null included, the
				// task in second is taken off the holder's handler.
				case 3: { // removes the pending task from the handler
					Throwable it = (Throwable) arg;
					MainThreadHolder holder = (MainThreadHolder) first;
					holder.handler.removeCallbacks((PendingTask) second);
					return unit;
				}
				case 4: { // encrypts the JSON payload for the wallet: shared secp256k1 secret, AES-CBC, random IV
					byte[] priv = (byte[]) arg;
					V5.j.f("priv", priv);
					Pairing pairing = (Pairing) first;
					JSONObject inner = (JSONObject) second;
					String walletPubkey = pairing.walletPubkey;
					String s = inner.toString();
					V5.j.e("toString(...)", s);
					V5.j.f("recipientPubkeyHex", walletPubkey);
					// Prefixing byte 2 turns the 32-byte x-only wallet key into the 33-byte
					// compressed form with an even y.
					byte[] wallet = Bech32.decodeHex(walletPubkey);
					byte[] compressed = MapUtils.concat(new byte[]{2}, wallet);
					// Multiplying the wallet's public point by the caller's private key gives the
					// same point the wallet reaches with its own private key and the caller's
					// public point.
					byte[] shared = Secp256k1.Companion.get().pubKeyTweakMul(compressed, priv);
					// Dropping the first, prefix byte keeps the next 32 bytes, the x coordinate,
					// which serves as an AES-256 key.
					byte[] key = MapUtils.copyOfRange(shared, 1, 33);
					// A fresh 16-byte IV, one AES block, is drawn on every call, so encrypting the
					// same JSON twice gives different output.
					byte[] iv = new byte[16];
					new SecureRandom().nextBytes(iv);
					Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
					SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
					IvParameterSpec ivSpec = new IvParameterSpec(iv);
					cipher.init(1, keySpec, ivSpec);
					Charset charset = d6.a_2.a;
					byte[] bytes = s.getBytes(charset);
					V5.j.e("getBytes(...)", bytes);
					// PKCS5 padding always adds at least one byte and fills to a 16-byte boundary:
					// 20 bytes of JSON give 32 bytes of ciphertext, and exactly 32 give 48.
					byte[] ciphertext = cipher.doFinal(bytes);
					Base64.Encoder encoder = Base64.getEncoder();
					String textEncoded = encoder.encodeToString(ciphertext);
					Base64.Encoder encoder2 = Base64.getEncoder();
					String encoded = encoder2.encodeToString(iv);
					// Layout is base64 ciphertext, the literal ?iv=, then base64 IV; 16 IV bytes
					// always encode to 24 characters ending in ==.
					return TextJoiner.join(textEncoded, "?iv=", encoded);
				}
				case 5: { // decrypts the wallet's "ciphertext?iv=..." content, null on failure
					byte[] priv = (byte[]) arg;
					V5.j.f("priv", priv);
					Pairing pairing = (Pairing) first;
					NostrEvent event = (NostrEvent) second;
					String content = event.content;
					String walletPubkey = pairing.walletPubkey;
					V5.j.f("senderPubkeyHex", walletPubkey);
					try {
						// The content is cut at the ?iv= marker into ciphertext text before it and
						// IV text after it, matching the layout kind 4 writes.
						List parts = StringUtils.split(content, new String[]{"?iv="}, 2, 2);
						String ciphertextEncoded = (String) parts.get(0);
						String ivEncoded = (String) parts.get(1);
						// Key derivation repeats kind 4 step for step, so the same pair of keys
						// yields the same AES key in both directions.
						byte[] wallet = Bech32.decodeHex(walletPubkey);
						byte[] compressed = MapUtils.concat(new byte[]{2}, wallet);
						byte[] shared = Secp256k1.Companion.get().pubKeyTweakMul(compressed, priv);
						byte[] key = MapUtils.copyOfRange(shared, 1, 33);
						Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
						SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
						Base64.Decoder decoder = Base64.getDecoder();
						// The IV comes from the message rather than being generated, since the
						// sender's IV is needed to undo the CBC chaining.
						IvParameterSpec ivSpec = new IvParameterSpec(decoder.decode(ivEncoded));
						// Mode 2 is Cipher.DECRYPT_MODE; with a wrong key, doFinal usually fails
						// on padding, and the catch takes that failure.
						cipher.init(2, keySpec, ivSpec);
						Base64.Decoder decoder2 = Base64.getDecoder();
						byte[] plain = cipher.doFinal(decoder2.decode(ciphertextEncoded));
						V5.j.e("doFinal(...)", plain);
						// arg is reused to hold either the decoded text or, after a failure, the
						// value from ResultUtils.createFailure.
						arg = new String(plain, d6.a_2.a);
					} catch (Throwable th) {
						arg = ResultUtils.createFailure(th);
					}
					// A k_2 in arg gives null; otherwise the decoded string is returned.
					return arg instanceof k_2 ? null : (String) arg;
				}
				case 6: { // Schnorr signature with the private key, else through the identity store
					byte[] digest = (byte[]) arg;
					byte[] priv = (byte[]) first;
					if (priv != null) {
						Secp256k1 secp = Secp256k1.Companion.get();
						// The digest is signed as given, with no hashing here, and no auxiliary
						// randomness is passed; a 64-byte Schnorr signature becomes 128 hex
						// characters.
						byte[] sig = secp.signSchnorr(digest, priv, null);
						return Bech32.encodeHex(sig);
					}
					// Without a local key, the value from signDigest is passed back unchanged.
					return ((IdentityStore) ((IdentityHolder) second).identityStore).signDigest(digest);
				}
				case 7: { // scanned QR code
					String s = (String) arg;
					V5.j.f("scanned", s);
					// Only text starting with the wallet-connect prefix is stored in the holder in
					// second; anything else leaves the holder untouched and posts an error message
					// instead.
					if (StringPrefixUtils.startsWith(s, "nostr+walletconnect://", false)) {
						((U_2) second).setValue(s);
					} else {
						MutableFlow mutableFlow = (MutableFlow) ((WalletViewModel) first).errorState;
						// getClass() dereferences the flow, so a null errorState fails before set
						// runs.
						mutableFlow.getClass();
						mutableFlow.set(null, "That QR code is not a Nostr Wallet Connect pairing code.");
					}
					return unit;
				}
				case 8: { // Playlist songs LazyColumn block
					d0.h_2 $this$LazyColumn = (d0.h_2) arg;
					V5.j.f("$this$LazyColumn", $this$LazyColumn);
					SongQueryFunction keyF = new SongQueryFunction(23);
					SongQueryFunction typeF = new SongQueryFunction(24);
					List list = (List) second;
					int count = list.size();
					SettingsModel keyL = new SettingsModel(keyF, 18, list);
					SettingsModel typeL = new SettingsModel(typeF, 19, list);
					// Item content receives the songs together with the per-item callback that the
					// list constructor stored in first.
					GenreScreenLambda itemContent = new GenreScreenLambda(list, (U5.c_2) first, 1);
					$this$LazyColumn.n(count, keyL, typeL, new C0.d_2(-632812321, itemContent, true));
					return unit;
				}
				case 9: { // stores the text and publishes it to the view model
					String it = (String) arg;
					V5.j.f("it", it);
					((U_2) second).setValue(it);
					// The query flow is set after the local state, so both end up with the same
					// text.
					MutableFlow mutableFlow2 = (MutableFlow) ((LibraryViewModel) first).query;
					mutableFlow2.getClass();
					mutableFlow2.set(null, it);
					return unit;
				}
				case 10: { // callback dispatch
					Throwable th = (Throwable) arg;
					ResultHolder resultHolder = (ResultHolder) second;
					// The callback gets the holder's current value whether or not a throwable
					// arrived.
					Object value = resultHolder.value;
					ResultCallback callback = (ResultCallback) first;
					callback.onResult(value);
					return unit;
				}
				case 11: { // show message coroutine
					String it = (String) arg;
					V5.j.f("message", it);
					MessageSink sink = (MessageSink) second;
					l6.c_2 scope = (l6.c_2) first;
					// The message is shown by a block launched in the scope in first, so this
					// returns unit without waiting for that block.
					ShowMessageAction block = new ShowMessageAction(sink, it, null);
					CoroutineLaunchers.launch$default(scope, null, null, block, 3);
					return unit;
				}
				default: { // create playlist from dialog text
					String nameFromDialog = (String) arg;
					V5.j.f("name", nameFromDialog);
					PlaylistManagerViewModel vm = (PlaylistManagerViewModel) first;
					// Blank names, such as empty text or only spaces, start nothing; any other
					// name launches CreatePlaylistAction in a scope obtained from the view model.
					if (!StringUtils.isBlank(nameFromDialog)) {
						l6.c_2 scope = P_2.i(vm);
						CreatePlaylistAction block = new CreatePlaylistAction(vm, nameFromDialog, null);
						CoroutineLaunchers.launch$default(scope, null, null, block, 3);
					}
					((U_2) second).setValue(Boolean.FALSE);
					return unit;
				}
			}
		} catch (Throwable thrown) {
			// Writing throw lets the compiler treat this path as ended; sneakyThrow itself never
			// returns.
			throw sneakyThrow(thrown);
		}
	}

	/** Rethrows any throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable leaves unchanged while
		// the compiler sees no checked exception.
		throw (T) thrown;
	}
}
