// Stand-in for an okhttp internal: holds a response status code.
package http

class StatusHolder(val code: Int)
