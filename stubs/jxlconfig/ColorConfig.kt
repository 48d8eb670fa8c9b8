// Stands in for jxl-coder's preferred colour config: jxl-coder is not served.
package jxlconfig

enum class ColorConfig { DEFAULT, RGB_565, HARDWARE }
