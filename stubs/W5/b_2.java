// Stands in for a Firebase internal renamed by the shrinker (Firebase is not served).
package W5;

/** A component provider. */
public interface b_2 {
    Object get();
}
