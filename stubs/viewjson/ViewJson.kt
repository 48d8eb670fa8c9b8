// Stands in for an SDK's view-to-JSON helper: a view's bounds on screen.
package viewjson

import org.json.JSONObject

object ViewJson {
    @JvmStatic
    fun bounds(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}
