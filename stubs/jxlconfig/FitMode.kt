// Stands in for jxl-coder's scale mode (renamed by the shrinker): jxl-coder is not served.
package jxlconfig

enum class FitMode { FIT }
