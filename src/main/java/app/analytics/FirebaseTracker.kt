package app.analytics

import a6.a_2
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(private val firebase: FirebaseAnalytics) : AnalyticsTracker {
    /**
     * A fresh parameter object per call, so no values carry over between events.
     */
    override fun trackUserEvent(eventName: String, extras: Map<String, String>) {
        val params = a_2()
        extras.forEach { (key, value) ->
            params.b(key, value)
        }
        firebase.a(eventName, params.a())
    }

    override fun trackImpression(impressionType: String, extras: Map<String, String>) {
        val params = a_2().apply {
            b("type", impressionType)
            extras.forEach { (key, value) ->
                b(key, value)
            }
        }
        firebase.a("impression", params.a())
    }

    override fun <T : Screen> trackScreen(screen: T) {
        val params = a_2().apply {
            // Runtime class, so a subclass reports its own name; anonymous classes give no name.
            b("screen_name", screen::class.java.simpleName)
        }
        firebase.a("screen_view", params.a())
    }
}
