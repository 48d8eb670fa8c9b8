// Stands in for one of media3's analytics listener events (a lambda class): kind picks the event,
// here the video-disabled event with its event time and decoder counters.
package exoplayer

class AnalyticsEvent(val kind: Int, val eventTime: Any?, val counters: Any?)
