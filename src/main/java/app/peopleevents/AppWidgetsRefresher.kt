package app.peopleevents

import common.AppWidgetUpdater

/**
 * Triggers an update on every given [AppWidgetUpdater].
 */
class AppWidgetsRefresher(private val appWidgetUpdaters: List<AppWidgetUpdater>) {
    /**
     * Updates run in list order. An empty list does nothing.
     */
    fun refresh() {
        appWidgetUpdaters.forEach { it.update() }
    }
}
