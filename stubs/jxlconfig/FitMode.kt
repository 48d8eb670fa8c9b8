// Stands in for jxl-coder's scale mode: jxl-coder is not served.
package jxlconfig

enum class FitMode { FIT }
