/*
 * Bundles unrelated services behind four interfaces, with static helpers alongside. The int type
 * set by the constructors only steers create, which builds a set-backed holder for 7 and a
 * provider-backed holder for any other value. Typeface requests funnel into createTypeface, the
 * ByteString helpers turn hex, UTF-8 text or raw arrays into byte strings, and parseEvent rebuilds
 * an event from JSON, giving null rather than throwing on bad input. Camcorder queries pass
 * straight to Android's CamcorderProfile.
 */
package camera.platform;

import bytes.Bounds;
import bytes.ByteString;

import camcorder.ProfileProvider;

import collections.CollectionUtils;
import collections.EmptyList;
import collections.MapUtils;

import components.Container;
import components.HomeSections;

import config.Config;

import dto.FeaturedHourDto;

import function.Function;

import futures.ErrorResult;
import futures.Result;
import futures.TrackDto;

import hex.HexUtils;

import holders.Holder;
import holders.SetHolder;

import intrinsics.Intrinsics;

import android.graphics.Typeface;
import android.media.CamcorderProfile;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import json.HashBuilder;
import json.HashElement;
import json.HashList;
import json.JsonElement;
import json.JsonElementSerializer;
import json.JsonParser;
import json.Success;

import app.nostr.NostrEvent;
import app.nostr.UnsignedEvent;

import providers.HolderProvider;

import result.Coroutines;
import result.Failure;

import text.Charsets;
import text.StringPrefixUtils;

import tracks.TrackIterator;
import tracks.TrackResult;

import typeface.ErrorReason;
import typeface.Flags;
import typeface.PlaybackManager;
import typeface.TypefaceProvider;

import util.ResultFactory;

public final class PlatformFactory implements Function, HomeSections, ProfileProvider, TypefaceProvider {
    /**
     * Read only by create: 7 selects the SetHolder branch, and every other value, including the 10
     * and 22 fixed by the other constructors, takes the default Holder branch.
     */
    public final int type;

    public PlatformFactory(int type) {
        this.type = type;
    }

    public PlatformFactory(Config config, int i, int j) {
        type = 10;
    }

    public PlatformFactory(Quirks quirks) {
        type = 22;
        // the result of the quirk lookup is not kept
        quirks.contains(UseTorchAsFlashQuirk.class);
    }

    @Override
    public Typeface createDefaultTypeface(PlaybackManager weight, int style) {
        // A null family lets createTypeface either return Typeface.DEFAULT outright or build the
        // requested weight on top of it.
        return PlatformFactory.createTypeface(null, weight, style);
    }

    /**
     * Identity mapping: the argument, null included, comes back unchanged.
     */
    @Override
    public Object apply(Object input) {
            return input;
        }

    @Override
    public Typeface createTypefaceFromFamily(ErrorReason family, PlaybackManager weight, int style) {
        // Reads family.name, so a null family throws NullPointerException here before any typeface
        // work.
        return PlatformFactory.createTypeface(family.name, weight, style);
    }

    /**
     * Returns the shared Typeface.DEFAULT when Flags.hasFlag(flags, 0) holds, the weight is NORMAL
     * and no family name is given; otherwise it builds a base typeface and re-derives it at
     * weight.weight, with italic taken from Flags.hasFlag(flags, 1).
     */
    public static Typeface createTypeface(String familyName, PlaybackManager weight, int flags) {
        if (Flags.hasFlag(flags, 0) && Intrinsics.areEqual(weight, PlaybackManager.NORMAL) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // A null name starts from the default typeface; any other name is resolved by Android as a
        // family at normal style, because weight and italic are applied in the next call.
        Typeface typeface = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, Typeface.NORMAL);
        return Typeface.create(typeface, weight.weight, Flags.hasFlag(flags, 1));
    }

    public int mapType(int i) {
        return i == 7 ? 6 : 3;
    }

    /**
     * Each pair of characters becomes one byte, high digit first: if HexUtils.digit gives 4 and 15
     * for a pair, the byte is (4 << 4) + 15 = 79. An odd length is rejected before allocating, and
     * length 0 yields an empty ByteString.
     */
    public static ByteString hexToBytes(String str) {
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(str).toString());
        }
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            int i = index * 2;
            bytes[index] = (byte) ((HexUtils.digit(str.charAt(i)) << 4) + HexUtils.digit(str.charAt(i + 1)));
        }
        return new ByteString(bytes);
    }

    public static ByteString fromUtf8(String str) {
        Intrinsics.checkNotNullParameter("<this>", str);
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue("this as java.lang.String).getBytes(charset)", bytes);
        ByteString byteString = new ByteString(bytes);
        // Stores the source string with the encoded bytes, so the ByteString carries both forms
        // from the start.
        byteString.text = str;
        return byteString;
    }

    public static ByteString copyFrom(byte[] bytes) {
        int length = bytes.length;
        // Offset 0 and a count equal to the length always fit; a null array throws
        // NullPointerException at bytes.length before this check.
        Bounds.checkOffsetAndCount(bytes.length, 0, length);
        return new ByteString(MapUtils.copyOfRange(bytes, 0, length));
    }

    /**
     * Scans from index 0, casting each element to FeaturedHourDto; the first one with a null
     * localConfiguration ends the scan with an ErrorResult holding an
     * UnsupportedOperationException. An empty list, or one where every element has a
     * configuration, goes to ResultFactory.wrap.
     */
    public static TrackDto validate(TrackResult trackResult) {
        TrackIterator listIterator = trackResult.listIterator(0);
        while (listIterator.hasNext()) {
            if (((FeaturedHourDto) listIterator.next()).localConfiguration == null) {
                UnsupportedOperationException exception = new UnsupportedOperationException();
                Result failed = new ErrorResult();
                failed.setException(exception);
                return failed;
            }
        }
        return ResultFactory.wrap(trackResult);
    }

    public static UnsignedEvent createEvent(String pubkey, int kind, String content, List tags) {
        // created_at is in whole seconds, truncated: 12,999 ms becomes 12.
        long createdAt = System.currentTimeMillis() / 1000;
        return new UnsignedEvent(pubkey, createdAt, kind, tags, content);
    }

    /**
     * Gives null instead of throwing: a non-object document, a missing or null id, pubkey,
     * created_at, kind or sig, or a created_at or kind for which toLongOrNull or toIntOrNull gives
     * null all end in null. Only tags and content are optional, defaulting to an empty list and an
     * empty string.
     */
    public static NostrEvent parseEvent(String eventJson) {
        try {
            JsonParser parser = NostrEvent.JSON;
            JsonElement element = (JsonElement) parser.decodeFromString(eventJson, JsonElementSerializer.INSTANCE);
            // Anything other than a Success element at the top level returns null at once.
            Success success = element instanceof Success ? (Success) element : null;
            if (success == null) {
                return null;
            }
            JsonElement idElement = success.get("id");
            if (idElement != null) {
                String id = HashBuilder.getJsonPrimitive(idElement).getContentOrNull();
                if (id == null) {
                    return null;
                }
                JsonElement pubkeyElement = success.get("pubkey");
                if (pubkeyElement != null) {
                    String pubkey = HashBuilder.getJsonPrimitive(pubkeyElement).getContentOrNull();
                    if (pubkey == null) {
                        return null;
                    }
                    JsonElement createdAtElement = success.get("created_at");
                    if (createdAtElement != null) {
                        String createdAtText = HashBuilder.getJsonPrimitive(createdAtElement).getContentOrNull();
                        if (createdAtText == null) {
                            return null;
                        }
                        // A null parse result skips every remaining field and reaches the final
                        // return null.
                        Long createdAt = StringPrefixUtils.toLongOrNull(createdAtText);
                        if (createdAt != null) {
                            long longValue = createdAt.longValue();
                            JsonElement kindElement = success.get("kind");
                            if (kindElement != null) {
                                String kindText = HashBuilder.getJsonPrimitive(kindElement).getContentOrNull();
                                if (kindText == null) {
                                    return null;
                                }
                                Integer kind = StringPrefixUtils.toIntOrNull(kindText);
                                if (kind != null) {
                                    int intValue = kind.intValue();
                                    JsonElement tagsValue = success.get("tags");
                                    // A missing tags key or a non-array value gives
                                    // EmptyList.INSTANCE, not an error.
                                    HashList tagsArray = tagsValue instanceof HashList ? (HashList) tagsValue : null;
                                    List tags;
                                    if (tagsArray != null) {
                                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(tagsArray, 10));
                                        // Every tag must itself be a HashList; a tag of any other
                                        // shape leaves the loop by throwing, and the catch below
                                        // turns that into the method's result.
                                        for (JsonElement tag : (List<JsonElement>) tagsArray.content) {
                                            Intrinsics.checkNotNullParameter("<this>", tag);
                                            HashList tagArray = tag instanceof HashList ? (HashList) tag : null;
                                            if (tagArray != null) {
                                                ArrayList values = new ArrayList(CollectionUtils.collectionSizeOrDefault(tagArray, 10));
                                                for (JsonElement value : (List<JsonElement>) tagArray.content) {
                                                    // Inner lists keep whatever getContentOrNull
                                                    // returns, so a tag can hold null entries.
                                                    values.add(HashBuilder.getJsonPrimitive(value).getContentOrNull());
                                                }
                                                arrayList.add(values);
                                            } else {
                                                HashBuilder.error("JsonArray", tag);
                                                throw null;
                                            }
                                        }
                                        tags = arrayList;
                                    } else {
                                        tags = EmptyList.INSTANCE;
                                    }
                                    JsonElement contentValue = success.get("content");
                                    String content;
                                    HashElement contentPrimitive = contentValue instanceof HashElement ? (HashElement) contentValue : null;
                                    // Content is accepted only as a HashElement with non-null
                                    // content; any other shape, or its absence, becomes the empty
                                    // string rather than rejecting the event.
                                    if (contentPrimitive == null || (content = contentPrimitive.getContentOrNull()) == null) {
                                        content = "";
                                    }
                                    JsonElement sigElement = success.get("sig");
                                    if (sigElement != null) {
                                        String sig = HashBuilder.getJsonPrimitive(sigElement).getContentOrNull();
                                        if (sig == null) {
                                            return null;
                                        }
                                        return new NostrEvent(id, pubkey, longValue, intValue, tags, content, sig);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            // Any throwable from decoding or tag handling goes to Coroutines.failure; a Failure
            // result maps to null, and anything else is cast to NostrEvent.
            Object failure = Coroutines.failure(th);
            if (failure instanceof Failure) {
                return null;
            }
            return (NostrEvent) failure;
        }
    }

    /**
     * Type 7 gives a SetHolder over the container's set of Holder entries; every other type wraps
     * the container's HolderProvider instance in a new Holder.
     */
    @Override
    public Object create(Container container) {
        switch (type) {
            case 7: {
                Set set = container.getSet(Holder.class);
                return new SetHolder(set);
            }
            default:
                return new Holder(container.getInstance(HolderProvider.class));
        }
    }

    /**
     * Per Android's CamcorderProfile, the arguments are the camera id and the quality level.
     */
    @Override
    public boolean hasCamcorderProfile(int i, int i2) {
        return CamcorderProfile.hasProfile(i, i2);
    }

    @Override
    public CamcorderProfile getCamcorderProfile(int i, int i2) {
        return CamcorderProfile.get(i, i2);
    }
}
