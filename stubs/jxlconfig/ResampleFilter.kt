// Stands in for jxl-coder's resize filter: jxl-coder is not served.
package jxlconfig

enum class ResampleFilter { CATMULL_ROM }
