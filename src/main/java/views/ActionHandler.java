/*
 * Packs many unrelated callbacks into one function object. The constructor fixes a mode and a
 * target once, and each call to c casts the argument and the target to the types that mode
 * expects. The handler then either returns a derived value, such as a string or a signature, or
 * updates state held by the target and returns the shared unit value. Modes 0 to 15 have their own
 * branches, and every other mode falls through to the database branch.
 */
package views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import app.nostr.IdentityStore;
import app.nostr.RelayPool;

import app.wallet.NwcWalletService;

import app.wallet2.WalletViewModel;

import app.playlist.ui2.PlaylistManagerViewModel;

import app.playlist.ui3.StationsViewModel;

import app.stream.StreamsViewModel;

import app.download.SettingsDialogKt;

import app.flow.d0_2;

import N0.M_2;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import u0.L0_2;
import u0.X_2;

import u6.N_2;
import u6.Q_2;

// Runs one of several small callbacks, selected by mode, against the captured target.
public final class ActionHandler implements U5.c_2 {
    public final Object target;

    public final int mode;

    public ActionHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object c(Object obj) {
        // This is the shared unit value, returned by every branch that only has side effects.
        G5.z_2 unit = G5.z_2.a;

        switch (mode) {
            case 0: {
                SupportArtistComposable collection = (SupportArtistComposable) this.target;
                // Prints a placeholder when the collection contains itself, so rendering does not
                // recurse without end.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
            }

            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                V5.j.f("it", entry);

                ArtistDto map = (ArtistDto) this.target;
                map.getClass();

                StringBuilder sb = new StringBuilder();

                Object key = entry.getKey();
                // Keys and values that are the map itself are replaced by a placeholder, for the
                // same reason. For example, an entry with key "a" and value 1 renders as "a=1".
                sb.append(key == map ? "(this Map)" : String.valueOf(key));

                sb.append('=');

                Object value = entry.getValue();
                sb.append(value == map ? "(this Map)" : String.valueOf(value));

                return sb.toString();
            }

            case 2: {
                byte[] digest = (byte[]) obj;
                V5.j.f("digest", digest);

                RelayPool pool = (RelayPool) this.target;
                // Signs the given digest with the pool's keys and returns the result unchanged.
                return pool.keys.sign(digest);
            }

            case 3: {
                byte[] data = (byte[]) obj;
                V5.j.f("d", data);

                NwcWalletService service = (NwcWalletService) this.target;
                return service.keys.sign(data);
            }

            case 4: {
                V5.j.f("it", (Context) obj);

                // The context is checked but otherwise ignored, and the captured target is
                // returned as is.
                return (P.k_2) this.target;
            }

            case 5: {
                g.a_2 result = (g.a_2) obj;
                V5.j.f("res", result);

                WalletViewModel viewModel = (WalletViewModel) this.target;
                int resultCode = result.P;

                d0_2 mutableState = viewModel.errorState;

                // A result code of -1 is Android's RESULT_OK; any other code is treated as a
                // failed response from the signer.
                if (resultCode != -1) {
                    mutableState.getClass();
                    mutableState.k(null, "Signer app failed to respond — try again.");
                } else {

                    Intent data = result.Q;

                    // A missing Intent counts as not rejected, with no pubkey, so it falls through
                    // to the invalid-pubkey message.
                    boolean rejected = data != null && data.getBooleanExtra("rejected", false);

                    String pubkey = data != null ? data.getStringExtra("result") : null;
                    String signerPackage = data != null ? data.getStringExtra("package") : null;

                    if (rejected) {
                        mutableState.getClass();
                        mutableState.k(null, "Sign-in rejected in the signer app.");
                    } else if (pubkey == null || !Pattern.compile("[0-9a-f]{64}").matcher(d6.m_2.V(pubkey).toString().toLowerCase(Locale.ROOT)).matches()) {
                        mutableState.getClass();
                        mutableState.k(null, "Signer didn't return a valid pubkey — try again.");
                    } else {
                        IdentityStore identityStore = viewModel.keys;
                        // Repeats the same normalisation so that the stored value is exactly the
                        // one that was validated. Locale.ROOT avoids locale-specific case mapping.
                        String value = d6.m_2.V(pubkey).toString().toLowerCase(Locale.ROOT);
                        V5.j.e("toLowerCase(...)", value);

                        identityStore.getClass();

                        identityStore.pubkeyState.getClass();
                        identityStore.pubkeyState.k(null, value);

                        SharedPreferences prefs = identityStore.prefs;
                        prefs.edit().putString("imported_pubkey", value).apply();

                        // The signer package is saved only when the signer returned one, so an
                        // older saved value is kept otherwise.
                        if (signerPackage != null) {
                            prefs.edit().putString("signer_package", signerPackage).apply();
                        }

                        // The success message is set only after the pubkey is stored and Nostr is
                        // switched on.
                        viewModel.nostr.setEnabled(true);

                        viewModel.nostrEnabled.k(null, Boolean.TRUE);

                        mutableState.k(null, "Connected via external signer ✅");
                    }
                }

                return unit;
            }

            case 6: {
                Handler handler = (Handler) this.target;
                V5.j.f("$this$DisposableEffect", (u0.E_2) obj);
                return new E1.a_2(9, handler);
            }

            case 7: {
                Long playlistId = (Long) obj;
                playlistId.getClass();

                // Builds the route from the id; for example, id 42 gives "library?playlistId=42".
                r3.D_2.m((r3.D_2) this.target, "library?playlistId=" + playlistId, null, 6);

                return unit;
            }

            case 8: {

                String query = (String) obj;
                V5.j.f("it", query);

                PlaylistManagerViewModel viewModel = (PlaylistManagerViewModel) this.target;
                // Pushes the raw query text into the view model's query state, and modes 10 and 11
                // do the same for their own view models.
                viewModel.queryFlow.k(null, query);

                return unit;
            }

            case 9: {
                int index = (Integer) obj;
                s6.g_2 descriptor = (s6.g_2) this.target;

                String str = descriptor.e[index];
                // Formats the entry at index as name, a colon, then b() of the matching element.
                // For example, if e[1] is "title", it yields "title: " followed by that element's
                // b().
                return str + ": " + descriptor.f[index].b();
            }

            case 10: {
                String query = (String) obj;
                V5.j.f("it", query);

                ((StationsViewModel) this.target).query.k(null, query);
                return unit;
            }

            case 11: {
                String query = (String) obj;
                V5.j.f("it", query);

                ((StreamsViewModel) this.target).query.k(null, query);
                return unit;
            }

            case 12: {
                V5.j.f("$this$buildSerialDescriptor", (s6.a_2) obj);

                N_2 serializer = (N_2) this.target;
                serializer.getClass();
                // The target is only checked, and the builder is left unchanged.
                return unit;
            }

            case 13: {
                int index = (Integer) obj;
                Q_2 descriptor = (Q_2) this.target;

                String str = descriptor.e[index];
                return str + ": " + descriptor.k(index).b();
            }

            case 14: {
                float value = (float) (Float) obj;

                X_2 state = (X_2) this.target;
                Object accentColors = SettingsDialogKt.accentColors;

                // Passes the float argument straight to the state's k.
                state.k(value);

                return unit;
            }

            case 15: {
                M_2 layer = (M_2) obj;
                V5.j.f("$this$graphicsLayer", layer);

                L0_2 flow = (L0_2) this.target;

                // Reads the flow's current value twice and applies the same number to both f and g
                // of the layer.
                layer.f(((Number) flow.getValue()).floatValue());
                layer.g(((Number) flow.getValue()).floatValue());

                return unit;
            }

            default: {
                E3.a_2 db = (E3.a_2) obj;
                V5.j.f("db", db);

                w3.x manager = (w3.x) this.target;
                // Stores the given database on the target, replacing any earlier one.
                manager.h = db;

                return unit;
            }
        }
    }
}
