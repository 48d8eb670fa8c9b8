// Stands in for a Firebase Crashlytics internal renamed by the shrinker (Crashlytics is not served):
// the session worker that holds the persistence c.
package I5;

public class c_2 {
    public Object c;
}
