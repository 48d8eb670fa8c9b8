// Stands in for androidx.core's ViewCompat (its performReceiveContent renamed V.W_2.j by the
// shrinker): the stand-in editor takes all content it is given.
package V;

public final class W_2 {
    /** Hands [payload] to [view]; what the view does not take comes back (here: nothing). */
    public static Object j(androidx.appcompat.widget.y_2 view, Object payload) {
        return null;
    }
}
