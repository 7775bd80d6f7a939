// Stand-in for the Mixpanel event properties: a JSON object.
package md

import org.json.JSONObject

class c_2 : JSONObject() {
    fun K(key: String, value: String) {
        put(key, value)
    }
}
