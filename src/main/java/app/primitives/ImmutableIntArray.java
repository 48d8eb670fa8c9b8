/*
 * Value wrapper around an int array whose equality, hash and text form depend on the elements in
 * order. The array is kept as given, and length is fixed at construction.
 */
package app.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final int ZERO = 0;
    static {
        new ImmutableIntArray(new int[0]);
    }
    public final int[] values;
    public final int length;

    public ImmutableIntArray(int[] values) {
        this.values = values;
        this.length = values.length;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImmutableIntArray)) {
            return false;
        }
        ImmutableIntArray otherArray = (ImmutableIntArray) other;
        // Different lengths are unequal without comparing any elements.
        if (otherArray.length != this.length) {
            return false;
        }
        // With matching lengths, elements are compared in order and the loop stops at the first
        // difference.
        for (int i = 0; i < this.length; i++) {
            Preconditions.checkElementIndex(i, this.length);
            int value = this.values[i];
            Preconditions.checkElementIndex(i, otherArray.length);
            if (value != otherArray.values[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.length; i++) {
            // Same formula as Arrays.hashCode: for {1, 2} the result is (1 * 31 + 1) * 31 + 2 =
            // 994; overflow wraps silently.
            result = result * 31 + this.values[i];
        }
        return result;
    }

    @Override
    public final String toString() {
        // An empty array prints as [] without reading element 0.
        if (this.length == 0) {
            return "[]";
        }
        // The capacity allows about five characters per element to limit regrowth.
        StringBuilder builder = new StringBuilder(this.length * 5);
        builder.append('[');
        builder.append(this.values[0]);
        for (int i = 1; i < this.length; i++) {
            builder.append(", ");
            builder.append(this.values[i]);
        }
        builder.append(']');
        return builder.toString();
    }
}
