/*
 * Pairs a name with a property map and defines equality, hashing and text over both, so
 * descriptors with equal names and equal maps behave as the same key.
 */
package descriptors;

import java.util.Collections;
import java.util.Map;

import l0.u_2;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static u_2 fieldOf(String name) {
        return new u_2(10, name);
    }

    /**
     * Uses the shared empty map, so the result equals any descriptor with the same name and no
     * properties.
     */
    public static FieldDescriptor withoutProperties(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FieldDescriptor)) {
            return false;
        } else {
            FieldDescriptor other = (FieldDescriptor)obj;
            // Names are compared first, and maps compare by their entries, so insertion order in
            // the map does not matter.
            return !this.name.equals(other.name) ? false : this.properties.equals(other.properties);
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.name.hashCode();
        // Combines both hashes with the multiplier 31, which keeps the hash consistent with
        // equals.
        return hash * 31 + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        // Only the map's values are printed; its keys are left out of the text.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
