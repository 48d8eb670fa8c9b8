// Stands in for the Singular SDK's core (Singular is not served): the context it works in. It sends
// nothing.
package singular

import android.content.Context

class SingularCore(val context: Context)
