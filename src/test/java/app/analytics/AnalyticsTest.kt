/*
 * Checks that analytics calls reach both Mixpanel and Firebase with the expected event names and
 * parameters. Mixpanel's side is read back from the SQLite queue it writes, after its worker
 * thread is drained; Firebase's side comes from the events list on the instance. Each test
 * compares only the last events sent, so events that earlier tests sent don't matter.
 */
package app.analytics

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.HandlerThread
import app.util.readList
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private class HomeScreen : Screen

    private val context: Context = RuntimeEnvironment.getApplication()
    private val firebase = FirebaseAnalytics.getInstance(context)

    /**
     * Reads every parameter as a string, which is all these tests send.
     */
    private fun Bundle.toMap() = keySet().associateWith { getString(it) }
    private fun lastFirebase(n: Int) = firebase.events.takeLast(n).map { (name, params) -> name to params.toMap() }

    /** The last n events that Mixpanel queued for token, without the properties that Mixpanel adds itself. */
    private fun lastMixpanel(token: String, n: Int): List<Pair<String, Map<String, String>>> {
        // Mixpanel writes its queue on its worker thread, so that thread's looper is run until
        // idle before the database is read.
        Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>()
            .filter { it.name == "com.mixpanel.android.AnalyticsWorker" && it.isAlive }
            .forEach { shadowOf(it.looper).idle() }
        val queue = SQLiteDatabase.openDatabase(context.getDatabasePath("mixpanel").path, null, SQLiteDatabase.OPEN_READONLY)
        val events = queue.use { db ->
            db.rawQuery("SELECT data FROM events WHERE token = ?", arrayOf(token)).use { it.readList { row -> JSONObject(row.getString(0)) } }
        }
        return events.takeLast(n).map { event ->
            val properties = event.getJSONObject("properties")
            // Drops the $-prefixed and listed properties, so {token, time, type=widget} leaves
            // {type=widget}.
            event.getString("event") to properties.keys().asSequence()
                .filterNot { it.startsWith("$") || it in setOf("mp_lib", "token", "time", "distinct_id") }
                .associateWith { properties.getString(it) }
        }
    }

    @Test
    fun factoryTrackerSendsEachCallToMixpanelAndFirebase() {
        val analytics = AnalyticsFactory().createAnalytics(context)
        // The expected screen_name is this class's simple name, HomeScreen.
        val screen: Screen = HomeScreen()

        analytics.trackUserEvent("donate")
        analytics.trackImpression("widget")
        analytics.trackScreen(screen)

        // Mixpanel gets each call under a fixed event name, with the user event's name or the
        // impression's type as a property.
        assertEquals(
            listOf(
                "user_event" to mapOf("event_name" to "donate"),
                "impression" to mapOf("type" to "widget"),
                "screen_view" to mapOf("screen_name" to "HomeScreen"),
            ),
            lastMixpanel("YOUR_MIXPANEL_TOKEN", 3),
        )
        // Firebase logs the user event under its own name with no parameters, but impressions and
        // screens like Mixpanel.
        assertEquals(
            listOf(
                "donate" to emptyMap<String, String>(),
                "impression" to mapOf("type" to "widget"),
                "screen_view" to mapOf("screen_name" to "HomeScreen"),
            ),
            lastFirebase(3),
        )
    }

    @Test
    fun mixpanelLetsAnExtraReplaceEventNameAndSendsImpressionTypeWithExtras() {
        val tracker = MixpanelTracker(MixpanelAPI.getInstance(context, "rules"))

        // An extra keyed event_name wins over the name passed in, so "open" is sent as "renamed".
        tracker.trackUserEvent("open", mapOf("event_name" to "renamed", "source" to "widget"))
        tracker.trackImpression("banner", mapOf("slot" to "top"))

        assertEquals(
            listOf(
                "user_event" to mapOf("event_name" to "renamed", "source" to "widget"),
                "impression" to mapOf("type" to "banner", "slot" to "top"),
            ),
            lastMixpanel("rules", 2),
        )
    }

    @Test
    fun firebaseSendsEventExtrasAndImpressionTypeWithExtras() {
        val tracker = FirebaseTracker(firebase)

        // Firebase keeps "open" as the event name and sends the extras as its parameters.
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
