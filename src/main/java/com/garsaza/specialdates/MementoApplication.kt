package com.garsaza.specialdates

import android.app.Application
import app.di.AppComponent
import app.di.AppService
import app.di.ApplicationModule
import app.di.PackageManagerProvider
import app.donation.billing.DonationRepositoryImpl
import com.garsaza.specialdates.contact.ContactEventsObserver
import core.EventsObserver
import core.RemindersObserver
import core.SettingsObserver
import permissions.PermissionUtils

/**
 * The app: builds its component, which hands it its collaborators, then starts the events sync and
 * checks whether donating is available.
 */
class MementoApplication : Application() {
    lateinit var component: AppComponent
    lateinit var eventsObserver: EventsObserver
    lateinit var contactEventsObserver: ContactEventsObserver
    lateinit var remindersObserver: RemindersObserver
    lateinit var settingsObserver: SettingsObserver
    lateinit var donationRepository: DonationRepositoryImpl
    lateinit var refreshWidgetsObserver: RefreshWidgetsObserver
    lateinit var appService: AppService

    override fun onCreate() {
        super.onCreate()
        val module = ApplicationModule(this)
        PermissionUtils.packageManager = PackageManagerProvider.providePackageManager(module, this)
        component = AppComponent(module)
        component.inject(this)
        refreshWidgetsObserver.startObserving()
        contactEventsObserver.startObserving()
        // The refresh waits for the status that connect pushes.
        donationRepository.refreshAvailability()
        donationRepository.connect()
    }
}
