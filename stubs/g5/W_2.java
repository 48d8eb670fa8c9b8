// Stands in for Guava's ImmutableList (renamed g5.W_2 by the shrinker); Guava is not on the app's
// class path.
package g5;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class W_2 extends AbstractList<Object> {
    private final List<Object> items;

    W_2(List<Object> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
