package app.analytics

import com.mixpanel.android.mpmetrics.p_2
import md.c_2

class MixpanelTracker(private val mixpanel: p_2) : AnalyticsTracker {
    private fun mapToProperties(map: Map<String, String>): c_2 {
        val properties = c_2()
        map.forEach { (key, value) ->
            properties.K(key, value)
        }
        return properties
    }

    /**
     * Single-pair form of mapToProperties.
     */
    private fun pairToProperties(pair: Pair<String, String>): c_2 {
        val (key, value) = pair
        return c_2().apply { K(key, value) }
    }

    /**
     * All user events share one name, user_event. Extras come after event_name in the map sum, so
     * an extra keyed event_name replaces it.
     */
    override fun trackUserEvent(eventName: String, extras: Map<String, String>) {
        mixpanel.P(
            "user_event",
            mapToProperties(mapOf("event_name" to eventName) + extras),
        )
    }

    override fun trackImpression(impressionType: String, extras: Map<String, String>) {
        mixpanel.P(
            "impression",
            mapToProperties(mapOf("type" to impressionType) + extras),
        )
    }

    override fun <T : Screen> trackScreen(screen: T) {
        mixpanel.P(
            "screen_view",
            pairToProperties("screen_name" to screen::class.java.simpleName),
        )
    }
}
