// Stands in for Audience Network's dynamically loaded delegate, the object that
// ReflectiveProxyHandler forwards calls to. The SDK is not served; nothing here creates one.
package delegate

open class ProxyTarget
