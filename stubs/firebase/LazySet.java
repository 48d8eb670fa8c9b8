// Stands in for Firebase's LazySet of components (Firebase is not served): providers queue in
// providers until actualSet is filled.
package firebase;

import java.util.Set;

public final class LazySet {
    public Set<Provider> providers;
    public volatile Set<Object> actualSet;
}
