// Stands in for a shrinker-renamed coroutine-actor internal (no served name): b receives each
// message the actor could not deliver.
package e0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class K {
    public static final Function2<Object, Throwable, Unit> b = (message, cause) -> Unit.INSTANCE;
}
