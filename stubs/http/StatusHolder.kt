// Stand-in for an okhttp internal renamed by the shrinker: holds a response status code.
package http

class StatusHolder(val code: Int)
