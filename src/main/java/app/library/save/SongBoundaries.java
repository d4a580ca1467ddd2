/*
 * Describes one song within a recorded stream by start and end byte, artist, title and partial
 * flag, and derives a file name from the artist and title. toFileName builds the name from
 * whichever parts are present, then replaces every character listed in the shared
 * INVALID_FILENAME_CHARS set, and any control character, with an underscore.
 */
package app.library.save;

import app.callback.TextJoiner;

import app.checks.Checks;

import app.collections.CollectionUtils;
import app.collections.MapUtils;

import app.hash.HashCombiner;

import java.util.ArrayList;
import java.util.Set;

public final class SongBoundaries {
    /**
     * Characters rejected by common file systems: both slashes, colon, asterisk, question mark,
     * double quote, both angle brackets and pipe.
     */
    public static final Set INVALID_FILENAME_CHARS = MapUtils.setOf(new Character[]{'/', '\\', ':', '*', '?', '"', '<', '>', '|'});
    public final long startByte;
    public final long endByte;
    public final String artist;
    public final String title;
    public final boolean isPartial;

    public SongBoundaries(long startByte, long endByte, String artist, String title, boolean isPartial) {
        this.startByte = startByte;
        this.endByte = endByte;
        this.artist = artist;
        this.title = title;
        this.isPartial = isPartial;
    }

    /**
     * Uses "artist - title" when both are non-empty, else the title, else the artist, else
     * "Unknown". For example, artist Foo/Bar and title Baz? give Foo_Bar - Baz_.
     */
    public final String toFileName() {
        String name = this.artist;
        int length = name.length();
        String title = this.title;
        if (length > 0 && title.length() > 0) {
            name = TextJoiner.concat(name, " - ", title);
        } else if (title.length() > 0) {
            name = title;
        } else if (name.length() <= 0) {
            name = "Unknown";
        }
        // Each character is replaced on its own, one for one, so the result has the same length as
        // the chosen name.
        ArrayList list = new ArrayList<>(name.length());
        for (int i = 0; i < name.length(); i++) {
            char charAt = name.charAt(i);
            Character character = charAt;
            // characters not allowed in file names and control characters become '_'
            if (INVALID_FILENAME_CHARS.contains(character) || charAt < ' ') {
                charAt = '_';
            }
            list.add(Character.valueOf(charAt));
        }
        return CollectionUtils.joinToString(list, "", null, null, null, 62);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SongBoundaries)) {
            return false;
        }
        SongBoundaries other = (SongBoundaries) o;
        long startByte = other.startByte;
        if (this.startByte != startByte) {
            return false;
        }
        if (endByte != other.endByte) {
            return false;
        }
        if (!Checks.areEqual(artist, other.artist)) {
            return false;
        }
        if (!Checks.areEqual(title, other.title)) {
            return false;
        }
        return isPartial == other.isPartial;
    }

    @Override
    public final int hashCode() {
        // Combines start, end, artist, title and the partial flag in the order equals checks them;
        // artist and title are passed straight to the string hasher.
        int result = HashCombiner.hashString(HashCombiner.hashString(TextJoiner.combineLong(Long.hashCode(this.startByte) * 31, 31, endByte), 31, artist), 961, title);
        return Boolean.hashCode(isPartial) + result;
    }

    @Override
    public final String toString() {
        return "SongBoundaries(startByte=" + startByte + ", endByte=" + endByte + ", artist=" + artist + ", title=" + title
                + ", stationName=, isPartial=" + isPartial + ")";
    }
}
