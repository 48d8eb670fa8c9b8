// Stands in for the Singular SDK's JSON helper (Singular is not served): a JSON object as a map,
// nested objects and arrays included.
package jsonutil

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        for (key in json.keys()) {
            map[key] = toValue(json.get(key))
        }
        return map
    }

    private fun toValue(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { toValue(value.get(it)) }
        else -> value
    }
}
