// Stands in for FreeMarker's TemplateException (FreeMarker is not served), with its
// printStackTrace that writes the template error's description first.
package freemarker.template

import java.io.PrintStream

open class TemplateException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    fun printStackTraceWithDescription(stream: PrintStream) {
        synchronized(stream) {
            stream.println("FreeMarker template error:")
            stream.println(message)
            printStackTrace(stream)
        }
    }
}
