/*
 * A stateless UiState value with a shared INSTANCE and a public constructor. equals checks the
 * type and then only compares null with null through Equality.areEqual, never reading any field,
 * and hashCode hashes a fixed array, so every instance yields the same hash.
 */
package app.state;

import client.UiState;

import util.Equality;

import java.util.Arrays;

public final class EmptyState implements UiState {
    public static final EmptyState INSTANCE = new EmptyState();

    public EmptyState() {
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EmptyState)) return false;
        EmptyState empty = (EmptyState) other;
        empty.getClass();
        if (!Equality.areEqual(null, null)) return false;
        if (!Equality.areEqual(null, null)) return false;
        if (!Equality.areEqual(null, null)) return false;
        if (!Equality.areEqual(null, null)) return false;
        return Equality.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
