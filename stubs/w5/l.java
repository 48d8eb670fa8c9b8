// Stands in for a Firebase internal renamed by the shrinker (Firebase is not served).
package w5;

/** A deferred component: handler a waits until provider b replaces the marker d. */
public final class l {
    public static final W5.b_2 d = () -> null;
    public W5.a_2 a;
    public volatile W5.b_2 b = d;
}
