// Stands in for a library internal of unknown origin (no served package): the step run under a
// lock when an I/O call fails.
package iofailure;

public class FailureStep {
    public void onIoFailure() {
    }
}
