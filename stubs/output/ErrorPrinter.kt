// Stands in for FreeMarker's error printer interface (FreeMarker is not served): prints values,
// text, line breaks and throwables to one output.
package output

interface ErrorPrinter {
    fun printObject(output: Any?)

    fun printText(text: String?)

    fun newLine()

    fun printError(result: Throwable)
}
