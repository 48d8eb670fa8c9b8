// Stands in for jxl-coder's header detector: jxl-coder is not served. The decoder only stores it;
// JxlCoder.isJXL does the recognising.
package jxl

class JxlDetector
