/*
 * Sends events to Mixpanel, turning string maps into JSONObject properties; every user event goes
 * under the single event name user_event, and the caller's name is kept as a property.
 */
package app.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

class MixpanelTracker(private val mixpanel: MixpanelAPI) : AnalyticsTracker {
    private fun mapToProperties(map: Map<String, String>): JSONObject {
        val properties = JSONObject()
        map.forEach { (key, value) ->
            properties.put(key, value)
        }
        return properties
    }

    private fun pairToProperties(pair: Pair<String, String>): JSONObject {
        val (key, value) = pair
        return JSONObject().apply { put(key, value) }
    }

    override fun trackUserEvent(eventName: String, extras: Map<String, String>) {
        // Map plus lets later keys win, so trackUserEvent("login", mapOf("event_name" to "x"))
        // sends event_name x instead of login.
        mixpanel.track(
            "user_event",
            mapToProperties(mapOf("event_name" to eventName) + extras),
        )
    }

    override fun trackImpression(impressionType: String, extras: Map<String, String>) {
        mixpanel.track(
            "impression",
            mapToProperties(mapOf("type" to impressionType) + extras),
        )
    }

    override fun <T : Screen> trackScreen(screen: T) {
        // Only the runtime class's simple name is sent, the same value Firebase gets as
        // screen_name.
        mixpanel.track(
            "screen_view",
            pairToProperties("screen_name" to screen::class.java.simpleName),
        )
    }
}
