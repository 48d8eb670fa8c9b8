/*
 * List<Integer> view over the slice [start, end) of an int array; it reads and writes the backing
 * array directly and never copies it. get, set and subList take indexes relative to start and
 * check them against size, while contains, indexOf, lastIndexOf and hashCode loop over absolute
 * positions. Sublists share the same array with shifted bounds, so a set through one view shows in
 * every view that covers that slot.
 */
package app.primitives;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayRangeList extends AbstractList<Integer> implements RandomAccess, Serializable {
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * Bounds are not checked here; callers must keep 0 <= start <= end <= array.length.
     */
    public IntArrayRangeList(int[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Integer)) {
            return false;
        }
        int value = (Integer) element;
        // Scans the slice from start to end; arguments that are not an Integer never match.
        for (int i = this.start; i < this.end; i++) {
            if (this.array[i] == value) {
                return i != -1;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntArrayRangeList)) {
            // Other lists fall back to AbstractList's element-by-element comparison.
            return super.equals(object);
        }
        IntArrayRangeList other = (IntArrayRangeList) object;
        int size = size();
        if (other.size() != size) {
            return false;
        }
        // Positions are counted from each list's own start, so views of different arrays or
        // offsets are equal when their slices hold the same values.
        for (int i = 0; i < size; i++) {
            if (this.array[this.start + i] != other.array[other.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Integer get(int index) {
        Preconditions.checkElementIndex(index, size());
        // Example: with start 2, get(0) reads array[2].
        return Integer.valueOf(this.array[this.start + index]);
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int i = this.start; i < this.end; i++) {
            // Gives the same value as List.hashCode over the boxed elements, since an Integer
            // hashes to its value, so equal lists hash alike.
            result = (result * 31) + this.array[i];
        }
        return result;
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int value = (Integer) element;
        int index = -1;
        for (int i = this.start; i < this.end; i++) {
            if (this.array[i] == value) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            // Turns the absolute position back into a list index: a match at array[5] with start 3
            // returns 2.
            return index - this.start;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int value = (Integer) element;
        int index = -1;
        // Walks backward from end - 1, so the first match found is the last occurrence.
        for (int i = this.end - 1; i >= this.start; i--) {
            if (this.array[i] == value) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            return index - this.start;
        }
        return -1;
    }

    @Override
    public Integer set(int index, Integer value) {
        Preconditions.checkElementIndex(index, size());
        int i = this.start + index;
        int[] iArr = this.array;
        int previousValue = iArr[i];
        // A null value throws NullPointerException here, after the old value is read and before
        // the array changes.
        Objects.requireNonNull(value);
        iArr[i] = value;
        return Integer.valueOf(previousValue);
    }

    @Override
    public int size() {
        // end minus start, so start 2 and end 6 give 4 elements.
        return this.end - this.start;
    }

    @Override
    public List<Integer> subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // An empty range returns the shared empty list, which is not backed by the array.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        int[] iArr = this.array;
        int i = this.start;
        // Bounds shift by start: subList(1, 3) on a view starting at 4 covers array[5] and
        // array[6].
        return new IntArrayRangeList(iArr, fromIndex + i, toIndex + i);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(size() * 5);
        builder.append('[');
        builder.append(this.array[this.start]);
        // Continues from the element after start, adding a separator before each one.
        for (int i = this.start + 1; i < this.end; i++) {
            builder.append(", ");
            builder.append(this.array[i]);
        }
        builder.append(']');
        return builder.toString();
    }
}
