// Stands in for a Firebase Crashlytics internal renamed by the shrinker (Crashlytics is not served):
// a step that returns the next Task.
package C5;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class l {
    public Task<Object> call() {
        return Tasks.forResult(null);
    }
}
