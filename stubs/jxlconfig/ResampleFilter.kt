// Stands in for jxl-coder's resize filter (renamed by the shrinker): jxl-coder is not served.
package jxlconfig

enum class ResampleFilter { CATMULL_ROM }
