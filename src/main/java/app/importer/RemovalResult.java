/*
 * Value object carrying a count of removed items, equal and hashed purely by that count.
 */
package app.importer;

import app.text.StringConcat;

public final class RemovalResult {
    public final int removed;

    public RemovalResult(int removed) {
        this.removed = removed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemovalResult)) {
            return false;
        }
        RemovalResult result = (RemovalResult) other;
        return removed == result.removed;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(removed);
    }

    @Override
    public final String toString() {
        // For removed = 3 the text is built from "Result(removed=", 3 and ")"; the prefix is
        // Result, not the class name.
        return StringConcat.build(new StringBuilder("Result(removed="), removed, ")");
    }
}
