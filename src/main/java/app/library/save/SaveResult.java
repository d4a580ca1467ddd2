/*
 * Immutable outcome of saving a song: a success flag plus an optional path, file name, song id,
 * partial flag and error message. It is built through a constructor whose mask replaces omitted
 * arguments with defaults.
 */
package app.library.save;

import app.callback.TextJoiner;

import app.checks.Checks;

public final class SaveResult {
    public final boolean success;
    public final String filePath;
    public final String fileName;
    public final Long songId;
    public final boolean isPartial;
    public final String error;

    public SaveResult(boolean success, String filePath, String fileName, Long songId, boolean isPartial, String error, int mask) {
        // bits set in mask select the default value of the matching argument
        String filePathValue = (mask & 2) != 0 ? null : filePath;
        String fileNameValue = (mask & 4) != 0 ? null : fileName;
        Long songIdValue = (mask & 8) != 0 ? null : songId;
        boolean isPartialValue = (mask & 0x10) != 0 ? false : isPartial;
        String errorValue = (mask & 0x20) != 0 ? null : error;
        this.success = success;
        this.filePath = filePathValue;
        this.fileName = fileNameValue;
        this.songId = songIdValue;
        this.isPartial = isPartialValue;
        this.error = errorValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveResult)) {
            return false;
        }
        SaveResult other = (SaveResult) o;
        boolean success = other.success;
        if (this.success != success) {
            return false;
        }
        if (!Checks.areEqual(filePath, other.filePath)) {
            return false;
        }
        if (!Checks.areEqual(fileName, other.fileName)) {
            return false;
        }
        if (!Checks.areEqual(songId, other.songId)) {
            return false;
        }
        if (isPartial != other.isPartial) {
            return false;
        }
        if (!Checks.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31, in the
        // order equals compares the fields. Null strings and a null id count as 0.
        int result = Boolean.hashCode(success) * 31;
        String filePath = this.filePath;
        int result1 = (result + (filePath == null ? 0 : filePath.hashCode())) * 31;
        String fileName = this.fileName;
        int result2 = (result1 + (fileName == null ? 0 : fileName.hashCode())) * 31;
        Long songId = this.songId;
        int result3 = TextJoiner.combineBoolean((result2 + (songId == null ? 0 : songId.hashCode())) * 31, 31, isPartial);
        String error = this.error;
        return result3 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return TextJoiner.appendAndClose(new StringBuilder("SaveResult(success=").append(success).append(", filePath=").append(filePath)
                .append(", fileName=").append(fileName).append(", songId=").append(songId).append(", isPartial=").append(isPartial)
                .append(", error="), error, ")");
    }
}
