// Stands in for Firebase's component Provider (Firebase is not served).
package firebase;

public interface Provider {
    Object get();
}
