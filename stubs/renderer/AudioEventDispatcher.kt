// Stands in for media3's audio renderer event dispatcher.
package renderer

import android.os.Handler

class AudioEventDispatcher(val handler: Handler?)
