// Stands in for a library's registry holder; the code only builds it with its kind number.
package registry

class RegistryHolder(val kind: Int)
