// Stands in for a Firebase internal renamed by the shrinker (Firebase is not served).
package W5;

/** Waits for a deferred component's provider. */
public interface a_2 {
    void a(b_2 provider);
}
