/*
 * Maps one argument either to a string or to a change on a navigation receiver, with the branch
 * fixed by the int given to the constructor, so one class serves many call sites. Each branch
 * casts its argument to the type it expects and then checks it through Intrinsics, which throws on
 * null. A wrong type therefore fails with ClassCastException, and null fails before any field is
 * read. The string branches come in pairs that ListContentBuilder uses side by side: one varies
 * with the item's id, the other returns the same fixed label for every item of that type.
 * Navigation branches change their receiver's fields and return Unit.
 */
package app.ui;

import app.model.Station;
import app.model.WavlakeArtist;
import app.nostr.feed.Album;
import app.nostr.feed.Track;
import app.util.KeyFactory;
import com.branolix.data.local.entity.PlaylistEntity;
import com.branolix.data.local.entity.SavedSongEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ItemKeyMapper implements Function1 {

    /**
     * Set once at construction and read on every call; any value not matched by cases 0 to 28,
     * including negatives, falls through to the default Station branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Every WavlakeArtist gets the same string, so this result cannot tell two artists
                // apart; case 23 repeats this branch exactly.
                WavlakeArtist it = (WavlakeArtist) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return "artist";
            }
            case 1: {
                Track it = (Track) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Passes the prefix and the id of the Track's nested track to KeyFactory.build;
                // ListContentBuilder pairs this with case 2 for its tracks list.
                return KeyFactory.build("track-", it.track.id);
            }
            case 2: {
                Track it = (Track) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return "track";
            }
            case 3: {
                Album it = (Album) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Plain concatenation, so an album whose id is 42 yields "album-42"; it is paired
                // with case 4, which gives every album the same label.
                return "album-" + it.id;
            }
            case 4: {
                Album it = (Album) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return "album";
            }
            case 5: {
                ContentType it = (ContentType) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Built from the constant's name(), so renaming the constant changes the resulting
                // string.
                return KeyFactory.build("type-", it.name());
            }
            case 6: {
                Station it = (Station) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // A station with id abc gives "st-abc"; case 7 supplies the shared label for the
                // same list.
                return "st-" + it.id;
            }
            case 7: {
                Station it = (Station) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return "station";
            }
            case 8: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // A genre string such as rock becomes "gen-rock".
                return "gen-".concat(it);
            }
            case 9: {
                PlaylistEntity it = (PlaylistEntity) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns the entity id unchanged, with no prefix; cases 20 and 21 do the same for
                // PlaylistEntity.
                return it.getId();
            }
            case 10: {
                SavedSongEntity it = (SavedSongEntity) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getId();
            }
            case 11: {
                r3.h_2 navArgumentBuilder = (r3.h_2) obj;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                // long argument with a default of -1
                C3.g_2 argument = navArgumentBuilder.a;
                // Case 14 sets these same three fields to the same values; case 13 differs only in
                // using P_2.a and 0.
                argument.R = r3.P_2.c;
                argument.S = -1L;
                argument.Q = true;
                return Unit.INSTANCE;
            }
            case 12: {
                r3.H_2 navigate = (r3.H_2) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // pop up to the "player" route, inclusive
                if (!StringsKt.isBlank("player")) {
                    navigate.d = -1;
                    navigate.e = "player";
                    // f is cleared here and then overwritten from the builder's a, which is set to
                    // true, so f ends up true after this call.
                    navigate.f = false;
                    F2.M_2 builder = new F2.M_2();
                    builder.a = true;
                    boolean inclusive = builder.a;
                    navigate.f = inclusive;
                    // d, e, f and g are all assigned on every call, so values left on the receiver
                    // by any earlier configuration are replaced.
                    navigate.g = false;
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("Cannot pop up to an empty route");
            }
            case 13: {
                r3.h_2 navArgumentBuilder = (r3.h_2) obj;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                // int argument with a default of 0
                C3.g_2 argument = navArgumentBuilder.a;
                argument.R = r3.P_2.a;
                argument.S = 0;
                argument.Q = true;
                return Unit.INSTANCE;
            }
            case 14: {
                r3.h_2 navArgumentBuilder = (r3.h_2) obj;
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                C3.g_2 argument = navArgumentBuilder.a;
                argument.R = r3.P_2.c;
                argument.S = -1L;
                argument.Q = true;
                return Unit.INSTANCE;
            }
            case 15: {
                r3.H_2 navigate = (r3.H_2) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // Cases 15 through 19 repeat case 12 field for field: d becomes -1, e becomes
                // "player", f ends true and g becomes false.
                if (!StringsKt.isBlank("player")) {
                    navigate.d = -1;
                    navigate.e = "player";
                    navigate.f = false;
                    F2.M_2 builder = new F2.M_2();
                    builder.a = true;
                    boolean inclusive = builder.a;
                    navigate.f = inclusive;
                    navigate.g = false;
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("Cannot pop up to an empty route");
            }
            case 16: {
                r3.H_2 navigate = (r3.H_2) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                if (!StringsKt.isBlank("player")) {
                    navigate.d = -1;
                    navigate.e = "player";
                    navigate.f = false;
                    F2.M_2 builder = new F2.M_2();
                    builder.a = true;
                    boolean inclusive = builder.a;
                    navigate.f = inclusive;
                    navigate.g = false;
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("Cannot pop up to an empty route");
            }
            case 17: {
                r3.H_2 navigate = (r3.H_2) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                if (!StringsKt.isBlank("player")) {
                    navigate.d = -1;
                    navigate.e = "player";
                    navigate.f = false;
                    F2.M_2 builder = new F2.M_2();
                    builder.a = true;
                    boolean inclusive = builder.a;
                    navigate.f = inclusive;
                    navigate.g = false;
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("Cannot pop up to an empty route");
            }
            case 18: {
                r3.H_2 navigate = (r3.H_2) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                if (!StringsKt.isBlank("player")) {
                    navigate.d = -1;
                    navigate.e = "player";
                    navigate.f = false;
                    F2.M_2 builder = new F2.M_2();
                    builder.a = true;
                    boolean inclusive = builder.a;
                    navigate.f = inclusive;
                    navigate.g = false;
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("Cannot pop up to an empty route");
            }
            case 19: {
                r3.H_2 navigate = (r3.H_2) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                if (!StringsKt.isBlank("player")) {
                    navigate.d = -1;
                    navigate.e = "player";
                    navigate.f = false;
                    F2.M_2 builder = new F2.M_2();
                    builder.a = true;
                    boolean inclusive = builder.a;
                    navigate.f = inclusive;
                    navigate.g = false;
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("Cannot pop up to an empty route");
            }
            case 20: {
                PlaylistEntity it = (PlaylistEntity) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getId();
            }
            case 21: {
                PlaylistEntity it = (PlaylistEntity) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getId();
            }
            case 22: {
                s6.a_2 receiver = (s6.a_2) obj;
                // Only the null check runs; the receiver is left as it was and Unit is returned.
                Intrinsics.checkNotNullParameter(receiver, "<this>");
                return Unit.INSTANCE;
            }
            case 23: {
                WavlakeArtist it = (WavlakeArtist) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns the same fixed string as case 0.
                return "artist";
            }
            case 24: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The "chip-" prefix keeps these strings apart from case 8's strings for the same
                // input: rock gives "chip-rock" here and "gen-rock" there.
                return "chip-".concat(it);
            }
            case 25: {
                Station it = (Station) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Uses "fav-" where case 6 uses "st-" and the default uses "rb-", so one station
                // id yields three different strings depending on the kind.
                return "fav-" + it.id;
            }
            case 26: {
                Station it = (Station) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 26 and 28 both return the same label as case 7.
                return "station";
            }
            case 27: {
                Station it = (Station) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns the bare id with no prefix, unlike cases 6, 25 and the default.
                return it.id;
            }
            case 28: {
                Station it = (Station) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return "station";
            }
            default: {
                Station it = (Station) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Reached for kind 29 and for every unmatched kind, so an unexpected kind still
                // requires a Station argument.
                return "rb-" + it.id;
            }
        }
    }

    public ItemKeyMapper(int i) {
        // No range check is made; an out-of-range kind only shows up at invoke time, through the
        // default branch.
        this.kind = i;
    }
}
