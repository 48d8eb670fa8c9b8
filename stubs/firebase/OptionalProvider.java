// Stands in for Firebase's OptionalProvider, a deferred component (Firebase is not served): handler
// waits until delegate replaces the NOT_PROVIDED marker.
package firebase;

public final class OptionalProvider {
    public static final Provider NOT_PROVIDED = () -> null;
    public DeferredHandler handler;
    public volatile Provider delegate = NOT_PROVIDED;
}
