/*
 * Immutable history record tying a metadata snapshot to the wall-clock time it was parsed and the
 * audio byte offset from which it applies, with field-by-field equality, hashing and text form.
 */
package app.library.save;

import app.callback.TextJoiner;

import app.checks.Checks;

public final class MetadataEntry {
    public final long timestamp;
    public final long byteOffset;
    public final StreamMetadata metadata;

    public MetadataEntry(long timestamp, long byteOffset, StreamMetadata metadata) {
        this.timestamp = timestamp;
        this.byteOffset = byteOffset;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry other = (MetadataEntry) o;
        long timestamp = other.timestamp;
        if (this.timestamp != timestamp) {
            return false;
        }
        if (byteOffset != other.byteOffset) {
            return false;
        }
        if (!Checks.areEqual(metadata, other.metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in the order equals compares them. metadata is hashed directly, so it
        // must not be null; entries built by IcyStreamReader always have it.
        int result = TextJoiner.combineLong(Long.hashCode(timestamp) * 31, 31, byteOffset);
        return this.metadata.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Entry(timestamp=" + timestamp + ", byteOffset=" + byteOffset + ", metadata=" + metadata + ")";
    }
}
