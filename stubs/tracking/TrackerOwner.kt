// Stands in for an SDK owner of a tracker's state (unknown origin).
package tracking

class TrackerOwner(val state: Any)
