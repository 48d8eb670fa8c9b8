// Stands in for a Firebase internal renamed by the shrinker (Firebase is not served).
package w5;

import java.util.Set;

/** A lazy set of components: providers queue in a until b is filled. */
public final class k {
    public Set<W5.b_2> a;
    public volatile Set<Object> b;
}
