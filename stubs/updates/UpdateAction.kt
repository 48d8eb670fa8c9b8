// Stands in for a media3 state update action.
package updates

class UpdateAction(val kind: Int)
