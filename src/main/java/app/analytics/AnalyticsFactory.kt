/*
 * Builds one tracker that wraps a Mixpanel tracker and a Firebase tracker, both created from the
 * same Context, so callers log each event once and it reaches both back ends.
 */
package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI

class AnalyticsFactory {
  private fun createFirebaseTracker(context: Context): FirebaseTracker {
        return FirebaseTracker(FirebaseAnalytics.getInstance(context))
    }

    private fun createMixpanelTracker(context: Context): MixpanelTracker {
        return MixpanelTracker(MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN"))
    }

    /**
     * Mixpanel is passed first, so the composite calls it before Firebase on every event.
     */
    fun createAnalytics(context: Context): AnalyticsTracker {
        return CompositeAnalytics(
            createMixpanelTracker(context),
            createFirebaseTracker(context)
        )
    }
}
