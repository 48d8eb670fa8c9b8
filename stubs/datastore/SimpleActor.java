// Stands in for androidx.datastore's SimpleActor (no served package): messageQueue is its message
// queue.
package datastore;

public class SimpleActor {
    public Object messageQueue;
}
