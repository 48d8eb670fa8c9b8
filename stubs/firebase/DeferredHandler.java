// Stands in for Firebase's Deferred.DeferredHandler (Firebase is not served): waits for a deferred
// component's provider.
package firebase;

public interface DeferredHandler {
    void handle(Provider provider);
}
