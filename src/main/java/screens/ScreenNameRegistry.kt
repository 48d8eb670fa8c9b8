package screens

/**
 * Names logged for screens instead of their class names. None are set, so every screen is logged
 * under its simple class name.
 */
object ScreenNameRegistry : Map<Class<*>, String> by emptyMap()
