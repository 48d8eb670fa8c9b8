// Stands in for a Firebase Crashlytics internal (Crashlytics is not served): a step that returns the
// next Task.
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class NextTaskCallable {
    public Task<Object> call() {
        return Tasks.forResult(null);
    }
}
