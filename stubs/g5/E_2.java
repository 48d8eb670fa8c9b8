// Stands in for Guava's ImmutableList.Builder (renamed g5.E_2, j() is ImmutableList.builder());
// Guava is not on the app's class path.
package g5;

import java.util.ArrayList;
import java.util.List;

public final class E_2 {
    private final List<Object> items = new ArrayList<>();

    public static E_2 j() {
        return new E_2();
    }

    public E_2 a(Object element) {
        items.add(element);
        return this;
    }

    public W_2 h() {
        return new W_2(items);
    }
}
