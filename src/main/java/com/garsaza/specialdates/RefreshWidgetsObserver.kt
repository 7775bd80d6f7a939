package com.garsaza.specialdates

import app.peopleevents.AppWidgetsRefresher
import database.EventsDatabase

/**
 * Refreshes the widgets each time the events database has replaced its events.
 */
class RefreshWidgetsObserver(
    private val database: EventsDatabase,
    private val refresher: AppWidgetsRefresher
) {
    fun startObserving() {
        database.addObserver { refresher.refresh() }
    }
}
