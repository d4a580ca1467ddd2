/*
 * Immutable record of one parsed ICY metadata block, holding the artist, the title, the raw text,
 * the time it was parsed and the audio byte offset, with field-by-field equality, hashing and text
 * form.
 */
package app.library.save;

import app.callback.TextJoiner;

import app.checks.Checks;

import app.hash.HashCombiner;

import app.text.TextRegex;

public final class StreamMetadata {
    /**
     * Matches a double-brace span with no closing brace inside, such as {{name}} in "Now
     * {{name}}".
     */
    public static final TextRegex TEMPLATE_PATTERN = new TextRegex("\\{\\{[^}]*\\}\\}");
    public final String artist;
    public final String title;
    public final String raw;
    public final long timestamp;
    public final long byteOffset;

    public StreamMetadata(String artist, String title, String raw, long timestamp, long byteOffset) {
        this.artist = artist;
        this.title = title;
        this.raw = raw;
        this.timestamp = timestamp;
        this.byteOffset = byteOffset;
    }

    /**
     * Returns the title only when both the artist and the title are non-empty; a title without an
     * artist gives an empty string.
     */
    public final String displayTitle() {
        if (artist.length() > 0) {
            String title = this.title;
            if (title.length() > 0) {
                return title;
            }
        }
        return "";
    }

    /**
     * All five fields count, so the same song parsed at another time or offset is unequal;
     * IcyStreamReader therefore compares artist and title itself when it skips repeats.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamMetadata)) {
            return false;
        }
        StreamMetadata other = (StreamMetadata) o;
        String artist = other.artist;
        if (!Checks.areEqual(this.artist, artist)) {
            return false;
        }
        if (!Checks.areEqual(title, other.title)) {
            return false;
        }
        if (!Checks.areEqual(raw, other.raw)) {
            return false;
        }
        if (timestamp != other.timestamp) {
            return false;
        }
        return byteOffset == other.byteOffset;
    }

    @Override
    public final int hashCode() {
        // Hashes artist, title, raw, timestamp and byteOffset in equals order; artist is hashed
        // directly and so must not be null.
        int result = TextJoiner.combineLong(HashCombiner.hashString(HashCombiner.hashString(artist.hashCode() * 31, 31, title), 31, this.raw), 31, timestamp);
        return Long.hashCode(byteOffset) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StreamMetadata(artist=").append(artist).append(", title=").append(title)
                .append(", raw=").append(raw).append(", timestamp=").append(timestamp).append(", byteOffset=");
        return TextJoiner.appendLongAndClose(byteOffset, ")", builder);
    }
}
