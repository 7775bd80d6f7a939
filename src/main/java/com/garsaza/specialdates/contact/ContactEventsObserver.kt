package com.garsaza.specialdates.contact

import android.content.ContentResolver
import android.database.ContentObserver
import android.provider.ContactsContract
import app.peopleevents.PeopleEventsUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the events database in step with the device contacts: the sync runs once when observing
 * starts and again on every change the contacts provider reports.
 */
class ContactEventsObserver(
    private val resolver: ContentResolver,
    private val updater: PeopleEventsUpdater,
    private val scope: CoroutineScope
) : ContentObserver(null) {

    fun startObserving() {
        resolver.registerContentObserver(ContactsContract.AUTHORITY_URI, true, this)
        onChange(false)
    }

    override fun onChange(selfChange: Boolean) {
        scope.launch { updater.updatePeopleEventsIfDeviceContactsChanged() }
    }
}
