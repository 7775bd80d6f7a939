/*
 * Common contract for analytics back ends; extras default to an empty map when callers omit them.
 */
package app.analytics

interface AnalyticsTracker {
    fun trackUserEvent(eventName: String, extras: Map<String, String> = emptyMap())
    fun trackImpression(impressionType: String, extras: Map<String, String> = emptyMap())
    fun <T : Screen> trackScreen(screen: T)
}
