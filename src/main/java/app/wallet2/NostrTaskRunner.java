/*
 * Serves as one action type for many unrelated UI callbacks, chosen by kind. Primary and secondary
 * are cast to different types in each case. Most cases do one thing: launch the external signer
 * request, open a URL, save the theme accent or mode, refresh library folders, or create a
 * playlist from the picked song. Others forward a string or track to a given callback. Kind 9
 * returns an enum descriptor with one element per enum entry. Any kind above 11 returns a map from
 * element names to indexes for the given schema. Every other kind returns G5.z_2.a.
 */
package app.wallet2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.P_2;

import app.download.Accent;
import app.download.ThemeMode;
import app.download.ThemeSettings;

import app.library.CreatePlaylistWithSongJob;
import app.library.PlayerUiState;
import app.library.PlayerViewModel;

import app.model.WavlakeTrack;

import app.nostr.feed.MatchingMode;

import app.playlist.ui.LibraryUiState;
import app.playlist.ui.LibraryViewModel;
import app.playlist.ui.RefreshFoldersJob;

import app.ui.InvoiceReady;

import g1.h_2;
import g1.m0_2;

import app.flow.d0_2;

import o1.f_2;

import u0.U_2;

import u6.Q_2;
import u6.u_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class NostrTaskRunner implements U5.a_2 {
    public final int kind;
    /**
     * Its type depends on kind, and a value of the wrong type fails with ClassCastException at the
     * cast in that branch. In kind 7 it may be null.
     */
    public final Object primary;
    public final Object secondary;

    public NostrTaskRunner(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object a() {
        G5.z_2 unit = G5.z_2.a;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        switch (this.kind) {
            case 0:
                e.f_2 launcher = (e.f_2) obj2;
                WalletViewModel viewModel = (WalletViewModel) obj;
                Object result;
                try {
                    viewModel.keys.getClass();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("nostrsigner:"));
                    intent.putExtra("type", "get_public_key");
                    // The request uses the "nostrsigner:" URI scheme, asks for the public key, and
                    // sends a JSON list of the permissions wanted: signing, and nip44 encrypt and
                    // decrypt.
                    intent.putExtra("permissions", "[{\"type\":\"sign_event\"},{\"type\":\"nip44_encrypt\"},{\"type\":\"nip44_decrypt\"}]");
                    launcher.a(intent);
                    result = unit;
                } catch (Throwable e) {
                    result = G5.a_2.b(e);
                }
                // If the launch throws, isSignerInstalled picks the message: a retry hint when a
                // signer is present, install advice when none is.
                if (G5.l_2.a(result) != null) {
                    if (viewModel.isSignerInstalled()) {
                        viewModel.errorState.k(null, "Signer app failed to respond — try again.");
                        return unit;
                    }
                    viewModel.errorState.k(null, "No signer app found — install Amber (F-Droid / Zapstore / Play), then try again.");
                }
                return unit;
            case 1:
                ((h_2) ((m0_2) obj2)).a(new f_2((String) obj, null, 6));
                return unit;
            case 2:
                Context context = (Context) obj2;
                String url = (String) obj;
                try {
                    // Any failure to start the activity, such as no app being able to handle the
                    // URL, is caught and dropped, and the call still returns normally.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Throwable e2) {
                    G5.a_2.b(e2);
                }
                return unit;
            case 3:
                ((U5.c_2) obj2).c((WavlakeTrack) obj);
                return unit;
            case 4:
                U_2 mutableLongState = (U_2) obj;
                mutableLongState.setValue((MatchingMode) obj2);
                return unit;
            case 5:
                ((h_2) ((m0_2) obj2)).a(new f_2(((InvoiceReady) obj).bolt11, null, 6));
                return unit;
            case 6:
                ((U_2) obj).setValue(Boolean.FALSE);
                LibraryViewModel libraryViewModel = (LibraryViewModel) obj2;
                d0_2 flowValue = libraryViewModel.uiState;
                // A refresh is skipped while an import is under way. The flag is checked once
                // here, and the loop below then rebuilds the state.
                if (!((LibraryUiState) flowValue.getValue()).isImporting) {
                    Object value;
                    do {
                        value = flowValue.getValue();
                    } while (!flowValue.h(value, LibraryUiState.copy((LibraryUiState) value, null, null, null, null, false, true, false, null, 447)));
                    g6.B_2.s(P_2.i(libraryViewModel), null, null, new RefreshFoldersJob(libraryViewModel, null), 3);
                }
                return unit;
            case 7:
                String str = (String) obj2;
                if (str != null) {
                    ((U5.c_2) obj).c(str);
                }
                return unit;
            case 8:
                PlayerViewModel playerViewModel = (PlayerViewModel) obj2;
                String str2 = ((PlayerUiState) ((U_2) obj).getValue()).newPlaylistName;
                V5.j.f("name", str2);
                Long l = ((PlayerUiState) playerViewModel.uiStateFlow.getValue()).pickedSongId;
                // Without a picked song id no job is started, and the name read above is dropped.
                if (l != null) {
                    long longValue = l.longValue();
                    g6.B_2.s(P_2.i(playerViewModel), null, null, new CreatePlaylistWithSongJob(playerViewModel, str2, longValue, null), 3);
                }
                return unit;
            case 9:
                u_2 serializer = (u_2) obj2;
                serializer.getClass();
                // The descriptor is sized to the number of entries in serializer.a. Each entry's
                // name is then added in declaration order with false.
                Q_2 enumDescriptor = new u6.t_2((String) obj, serializer.a.length);
                for (Enum entry : serializer.a) {
                    enumDescriptor.m(entry.name(), false);
                }
                return enumDescriptor;
            case 10:
                u0.b0_2 currentAccentState = ThemeSettings.accentState;
                Accent accent = (Accent) obj2;
                V5.j.f("value", accent);
                Context context2 = (Context) obj;
                V5.j.f("context", context2);
                ThemeSettings.accentState.setValue(accent);
                // The accent is saved by enum name in the "ui_prefs" file under "accent", after
                // the in-memory state is updated. Reading it back needs a name that still matches
                // an entry.
                context2.getSharedPreferences("ui_prefs", 0).edit().putString("accent", accent.name()).apply();
                return unit;
            case 11:
                u0.b0_2 savedAccentState = ThemeSettings.accentState;
                ThemeMode themeMode = (ThemeMode) obj2;
                V5.j.f("value", themeMode);
                Context context3 = (Context) obj;
                V5.j.f("context", context3);
                ThemeSettings.themeModeState.setValue(themeMode);
                // Same pattern as the accent case, under the "mode" key.
                context3.getSharedPreferences("ui_prefs", 0).edit().putString("mode", themeMode.name()).apply();
                return unit;
            default:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                v6.c_2 jsonHolder = (v6.c_2) obj;
                // Names are lowercased only when the holder's a.m flag is set and the schema's c()
                // equals s6.h_2.c.
                boolean caseInsensitive = jsonHolder.a.m && V5.j.a(((s6.f_2) obj2).c(), s6.h_2.c);
                w6.k_2.k((s6.f_2) obj2, jsonHolder);
                s6.f_2 schema = (s6.f_2) obj2;
                int elementCount = schema.e();
                for (int i = 0; i < elementCount; i++) {
                    Iterable annotations = schema.j(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj3 : annotations) {
                        if (obj3 instanceof v6.s_2) {
                            arrayList.add(obj3);
                        }
                    }
                    // An element's extra names are used only when exactly one v6.s_2 annotation is
                    // present. Zero or several matches are ignored.
                    v6.s_2 named = (v6.s_2) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (named != null) {
                        String[] names = named.names();
                        if (names != null) {
                            for (String str3 : names) {
                                if (caseInsensitive) {
                                    str3 = str3.toLowerCase(Locale.ROOT);
                                    V5.j.e("toLowerCase(...)", str3);
                                }
                                // Each extra name is entered for index i. In lowercase mode, an
                                // element 2 named "UserId" with extra name "uid" gives "uid"→2
                                // here and "userid"→2 below.
                                w6.k_2.c(linkedHashMap, schema, str3, i);
                            }
                        }
                    }
                    // The element's own name is added only in lowercase mode, since otherwise
                    // nothing is entered for it here.
                    String lowerCase = caseInsensitive ? schema.f(i).toLowerCase(Locale.ROOT) : null;
                    if (lowerCase != null) {
                        w6.k_2.c(linkedHashMap, schema, lowerCase, i);
                    }
                }
                // When no names were collected, H5.x.P is returned in place of the empty map.
                return linkedHashMap.isEmpty() ? H5.x.P : linkedHashMap;
        }
    }
}
