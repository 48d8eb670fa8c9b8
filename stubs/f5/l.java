// Stands in for Guava's Supplier (com.google.common.base.Supplier, renamed f5.l by the shrinker);
// Guava is not on the app's class path.
package f5;

public interface l {
    Object get();
}
