// Stands in for androidx.datastore's undelivered-element handler of SimpleActor (no served package):
// onUndeliveredElement receives each message the actor could not deliver.
package datastore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UndeliveredElementHandler {
    /**
     * Does nothing here, while DataStore fails a pending update's ack with the cause.
     */
    public static final Function2<Object, Throwable, Unit> onUndeliveredElement = (message, cause) -> Unit.INSTANCE;
}
