package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.p_2
import md.c_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private class HomeScreen : Screen

    private val context: Context = RuntimeEnvironment.getApplication()
    private val firebase = FirebaseAnalytics.getInstance(context)

    private fun Bundle.toMap() = keySet().associateWith { getString(it) }
    private fun c_2.toMap() = keys().asSequence().associateWith { getString(it) }
    private fun lastFirebase(n: Int) = firebase.events.takeLast(n).map { (name, params) -> name to params.toMap() }
    private fun lastMixpanel(mixpanel: p_2, n: Int) =
        mixpanel.events.takeLast(n).map { (name, properties) -> name to properties.toMap() }

    @Test
    fun factoryTrackerSendsEachCallToMixpanelThenFirebase() {
        val analytics = AnalyticsFactory().createAnalytics(context)
        val screen: Screen = HomeScreen()

        analytics.trackUserEvent("donate")
        analytics.trackImpression("widget")
        analytics.trackScreen(screen)

        assertEquals(
            listOf(
                "user_event" to mapOf("event_name" to "donate"),
                "impression" to mapOf("type" to "widget"),
                "screen_view" to mapOf("screen_name" to "HomeScreen"),
            ),
            lastMixpanel(p_2.y(context, "YOUR_MIXPANEL_TOKEN"), 3),
        )
        assertEquals(
            listOf(
                "donate" to emptyMap<String, String>(),
                "impression" to mapOf("type" to "widget"),
                "screen_view" to mapOf("screen_name" to "HomeScreen"),
            ),
            lastFirebase(3),
        )
        val services = ShadowLog.getLogs().map { it.tag }.filter { it == "Mixpanel" || it == "FirebaseAnalytics" }
        assertEquals(List(3) { listOf("Mixpanel", "FirebaseAnalytics") }.flatten(), services)
    }

    @Test
    fun mixpanelLetsAnExtraReplaceEventNameAndSendsImpressionTypeWithExtras() {
        val mixpanel = p_2.y(context, "rules")
        val tracker = MixpanelTracker(mixpanel)

        tracker.trackUserEvent("open", mapOf("event_name" to "renamed", "source" to "widget"))
        tracker.trackImpression("banner", mapOf("slot" to "top"))

        assertEquals(
            listOf(
                "user_event" to mapOf("event_name" to "renamed", "source" to "widget"),
                "impression" to mapOf("type" to "banner", "slot" to "top"),
            ),
            lastMixpanel(mixpanel, 2),
        )
    }

    @Test
    fun firebaseSendsEventExtrasAndImpressionTypeWithExtras() {
        val tracker = FirebaseTracker(firebase)

        tracker.trackUserEvent("open", mapOf("source" to "widget"))
        tracker.trackImpression("banner", mapOf("slot" to "top"))

        assertEquals(
            listOf(
                "open" to mapOf("source" to "widget"),
                "impression" to mapOf("type" to "banner", "slot" to "top"),
            ),
            lastFirebase(2),
        )
    }
}
