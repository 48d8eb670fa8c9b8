// Stands in for Google datatransport's runtime (not served); nothing is uploaded.
package transport

enum class SendPriority { DEFAULT, VERY_LOW, HIGHEST }
