/*
 * Immutable result pairing a file with the number of bytes extracted into it and whether the
 * extraction was partial, compared, hashed and printed field by field.
 */
package app.library.save;

import app.callback.TextJoiner;

import app.checks.Checks;

import java.io.File;

public final class ExtractResult {
    public final File file;
    public final long bytesExtracted;
    public final boolean isPartial;

    public ExtractResult(File file, long bytesExtracted, boolean isPartial) {
        this.file = file;
        this.bytesExtracted = bytesExtracted;
        this.isPartial = isPartial;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtractResult)) {
            return false;
        }
        ExtractResult other = (ExtractResult) o;
        File file = other.file;
        if (!Checks.areEqual(this.file, file)) {
            return false;
        }
        if (bytesExtracted != other.bytesExtracted) {
            return false;
        }
        return isPartial == other.isPartial;
    }

    @Override
    public final int hashCode() {
        // The file's hashCode is called directly, so hashing needs a non-null file, whereas equals
        // accepts null files through Checks.areEqual. The fields are combined in the same order
        // that equals checks them.
        int result = TextJoiner.combineLong(file.hashCode() * 31, 31, bytesExtracted);
        return Boolean.hashCode(this.isPartial) + result;
    }

    @Override
    public final String toString() {
        return "ExtractResult(file=" + file + ", bytesExtracted=" + bytesExtracted + ", isPartial=" + isPartial + ")";
    }
}
