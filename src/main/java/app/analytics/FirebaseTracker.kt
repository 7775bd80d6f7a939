/*
 * Sends events to Firebase Analytics, copying each extras entry into a Bundle string parameter
 * under its own key.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

class FirebaseTracker(private val firebase: FirebaseAnalytics) : AnalyticsTracker {
    override fun trackUserEvent(eventName: String, extras: Map<String, String>) {
        val params = ParametersBuilder()
        // An empty map logs the event with no parameters.
        extras.forEach { (key, value) ->
            params.param(key, value)
        }
        firebase.logEvent(eventName, params.bundle)
    }

    override fun trackImpression(impressionType: String, extras: Map<String, String>) {
        val params = ParametersBuilder().apply {
            // Extras are written after this, so an extras key named type replaces the impression
            // type in the bundle.
            param("type", impressionType)
            extras.forEach { (key, value) ->
                param(key, value)
            }
        }
        firebase.logEvent("impression", params.bundle)
    }

    override fun <T : Screen> trackScreen(screen: T) {
        val params = ParametersBuilder().apply {
            // Uses the runtime class's simple name, so a HomeScreen instance logs screen_name
            // HomeScreen.
            param("screen_name", screen::class.java.simpleName)
        }
        firebase.logEvent("screen_view", params.bundle)
    }
}
