// Stands in for a renamed media3 state update action.
package updates

class UpdateAction(val kind: Int)
