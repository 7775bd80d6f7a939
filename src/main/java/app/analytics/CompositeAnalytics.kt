/*
 * Fans each tracking call out to every wrapped tracker in constructor order, passing the arguments
 * on unchanged.
 */
package app.analytics

class CompositeAnalytics(private vararg val analytics: AnalyticsTracker) : AnalyticsTracker {

    override fun trackUserEvent(eventName: String, extras: Map<String, String>) {
        // An exception thrown by one tracker ends the loop, so trackers after it miss that event.
        analytics.forEach { it.trackUserEvent(eventName, extras) }
    }

    override fun trackImpression(impressionType: String, extras: Map<String, String>) {
        analytics.forEach { it.trackImpression(impressionType, extras) }
    }

    override fun <T : Screen> trackScreen(screen: T) {
        analytics.forEach { it.trackScreen(screen) }
    }
}
