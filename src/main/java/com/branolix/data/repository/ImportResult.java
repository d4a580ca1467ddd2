/*
 * Reports the outcome of an import: counts of imported and skipped items, plus folder playlist
 * names and error messages, with value equality over all four.
 */
package com.branolix.data.repository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImportResult {
    public final List<String> folderPlaylists;
    public final List<String> errors;
    public final int imported;
    public final int skipped;

    public ImportResult(int imported, int skipped, List<String> errors) {
        // Callers without folder playlists get an empty list, so folderPlaylists still holds a
        // list.
        this(imported, skipped, CollectionsKt.emptyList(), errors);
    }

    public ImportResult(int imported, int skipped, List<String> folderPlaylists, List<String> errors) {
        // Null lists are rejected up front with an exception, which lets equals and hashCode call
        // list methods without null checks.
        Intrinsics.checkNotNullParameter(folderPlaylists, "folderPlaylists");
        Intrinsics.checkNotNullParameter(errors, "errors");
        this.imported = imported;
        this.skipped = skipped;
        this.folderPlaylists = folderPlaylists;
        this.errors = errors;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ImportResult)) return false;
        ImportResult importResult = (ImportResult) object;
        if (this.imported != importResult.imported) return false;
        if (this.skipped != importResult.skipped) return false;
        if (!Intrinsics.areEqual(this.folderPlaylists, importResult.folderPlaylists)) return false;
        if (!Intrinsics.areEqual(this.errors, importResult.errors)) return false;
        return true;
    }

    public final int hashCode() {
        // The hash folds the fields as ((imported*31 + skipped)*31 + folderHash)*31 + errorsHash.
        // With imported 1, skipped 0 and two empty lists (hash 1 each), the steps give 31, 961 and
        // 29822, and the result is 29823.
        int result = Integer.hashCode(this.imported) * 31;
        int skipped = (Integer.hashCode(this.skipped) + result) * 31;
        int playlistHash = (this.folderPlaylists.hashCode() + skipped) * 31;
        return this.errors.hashCode() + playlistHash;
    }

    public final String toString() {
        int imported = this.imported;
        int skipped = this.skipped;
        List folderPlaylists = this.folderPlaylists;
        List errors = this.errors;
        StringBuilder sb = new StringBuilder("ImportResult(imported=");
        sb.append(imported);
        sb.append(", skipped=");
        sb.append(skipped);
        sb.append(", folderPlaylists=");
        sb.append(folderPlaylists);
        sb.append(", errors=");
        sb.append(errors);
        sb.append(")");
        return sb.toString();
    }
}
