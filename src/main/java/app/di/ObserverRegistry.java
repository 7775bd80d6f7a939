/*
 * Static injection helpers that hand already built collaborators to a MementoApplication. Each
 * method takes the application and one object and calls exactly one setter on it, with no checks
 * of its own, so a null argument reaches the setter unchanged. The methods share no state and can
 * run in any order. The application holds a given observer, the donation repository or the app
 * service only after the matching method has run.
 */
package app.di;

import com.garsaza.specialdates.MementoApplication;
import com.garsaza.specialdates.RefreshWidgetsObserver;
import com.garsaza.specialdates.contact.ContactEventsObserver;

import core.EventsObserver;
import core.RemindersObserver;
import core.SettingsObserver;

import app.donation.billing.DonationRepositoryImpl;

public final class ObserverRegistry {
    public static void registerEventsObserver(MementoApplication mementoApplication, EventsObserver eventsObserver) {
        mementoApplication.setEventsObserver(eventsObserver);
    }

    public static void registerContactObserver(MementoApplication mementoApplication, ContactEventsObserver contactEventsObserver) {
        mementoApplication.setContactEventsObserver(contactEventsObserver);
    }

    public static void registerRemindersObserver(MementoApplication mementoApplication, RemindersObserver remindersObserver) {
        mementoApplication.setRemindersObserver(remindersObserver);
    }

    public static void registerSettingsObserver(MementoApplication mementoApplication, SettingsObserver settingsObserver) {
        mementoApplication.setSettingsObserver(settingsObserver);
    }

    /**
     * Takes the concrete DonationRepositoryImpl rather than an interface, so callers must supply
     * that class.
     */
    public static void registerDonationRepository(MementoApplication mementoApplication, DonationRepositoryImpl donationRepositoryImpl) {
        mementoApplication.setDonationRepository(donationRepositoryImpl);
    }

    public static void registerWidgetsObserver(MementoApplication mementoApplication, RefreshWidgetsObserver refreshWidgetsObserver) {
        mementoApplication.setRefreshWidgetsObserver(refreshWidgetsObserver);
    }

    public static void registerAppService(MementoApplication mementoApplication, AppService appService) {
        mementoApplication.setAppService(appService);
    }
}
