// Stands in for the completion step of androidx.datastore's SimpleActor (no served package): run
// when the actor's scope ends.
package datastore;

public class ActorCompletion {
    /**
     * Empty in this stub, while datastore's completion closes the message queue and hands each
     * undelivered message on.
     */
    public void invoke(Throwable cause) {
    }
}
