// Stands in for a Firebase Crashlytics internal renamed by the shrinker (Crashlytics is not served):
// a report queued for sending, b its session id and c its file.
package C5;

import java.io.File;

public class a_2 {
    public String b;
    public File c;
}
