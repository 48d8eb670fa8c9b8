// Stands in for Firebase's OptionalProvider, a deferred component (Firebase is not served): handler
// waits until delegate replaces the EMPTY_PROVIDER marker.
package firebase;

public final class OptionalProvider {
    public static final Provider EMPTY_PROVIDER = () -> null;
    public DeferredHandler handler;
    public volatile Provider delegate = EMPTY_PROVIDER;
}
