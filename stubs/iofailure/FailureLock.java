// Stands in for a library internal of unknown origin (no served package): the object whose monitor
// guards FailureStep.onIoFailure().
package iofailure;

public class FailureLock {
}
