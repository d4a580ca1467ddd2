/*
 * Immutable record of a saved stream: five required strings plus an addedAt timestamp in epoch
 * milliseconds. When no timestamp is supplied, the entry is stamped with
 * System.currentTimeMillis() at construction time. That happens in the five-argument constructor,
 * and in the mask constructor when addedAt is absent from the input. equals, hashCode and toString
 * cover all six fields, so two entries that differ only in addedAt are unequal.
 */
package app.model;

import A.TextJoiner;

import V5.Intrinsics;

import g1.HashCodes;

import u6.PluginExceptionsKt;

public final class StreamEntry {

    public final String id;
    public final String name;
    public final String url;

    public final String source;
    public final String group;
    /**
     * Taken from System.currentTimeMillis() whenever the creator does not supply it.
     */
    public final long addedAt;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamEntry)) {
            return false;
        }
        StreamEntry streamEntry = (StreamEntry) obj;
        return Intrinsics.areEqual(this.id, streamEntry.id) && Intrinsics.areEqual(this.name, streamEntry.name) && Intrinsics.areEqual(this.url, streamEntry.url) && Intrinsics.areEqual(this.source, streamEntry.source) && Intrinsics.areEqual(this.group, streamEntry.group) && this.addedAt == streamEntry.addedAt;
    }

    /**
     * Folds the five strings in equals order, starting from id times 31, then adds
     * Long.hashCode(addedAt).
     */
    public final int hashCode() {
        return Long.hashCode(this.addedAt) + HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(this.id.hashCode() * 31, 31, this.name), 31, this.url), 31, this.source), 31, this.group);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("StreamEntry(id=").append(this.id).append(", name=").append(this.name)
                .append(", url=").append(this.url).append(", source=").append(this.source).append(", group=").append(this.group)
                .append(", addedAt=");
        return TextJoiner.appendLongAndFinish(this.addedAt, ")", builder);
    }

    public static final StreamEntryCompanion Companion = new StreamEntryCompanion();

    /**
     * Stamps the entry with the current time, so two calls with the same strings in different
     * milliseconds give unequal entries.
     */
    public StreamEntry(String id, String name, String url, String source, String group) {
        this(id, name, url, source, group, System.currentTimeMillis());
    }

    // Used by the serializer; each bit of mask marks a field that was present in the input.
    public StreamEntry(int mask, String id, String name, String url, String source, String group, long addedAt) {
        // 31 is bits 1|2|4|8|16, the presence flags of id, name, url, source and group; mask 47
        // (1|2|4|8|32) lacks group, and 47 & 31 = 15, so the missing-field error is raised.
        if (31 != (mask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 31, StreamEntrySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.url = url;
        this.source = source;
        this.group = group;
        // Bit 32 marks addedAt as present; without it the decoded entry gets the time of decoding
        // instead of a stored time.
        if ((mask & 32) == 0) {
            this.addedAt = System.currentTimeMillis();
        } else {
            this.addedAt = addedAt;
        }
    }

    /**
     * Primary constructor: rejects null strings and takes addedAt as given, with no range check.
     */
    public StreamEntry(String id, String name, String url, String source, String group, long addedAt) {
        Intrinsics.checkNotNullParameter("id", id);
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("url", url);
        Intrinsics.checkNotNullParameter("source", source);
        Intrinsics.checkNotNullParameter("group", group);
        this.id = id;
        this.name = name;
        this.url = url;
        this.source = source;
        this.group = group;
        this.addedAt = addedAt;
    }
}
