/*
 * Builds the app's shared objects once, in the constructor, and hands them out through the inject
 * methods. The contacts sync runs from ContactStore through
 * ContactStoreDevicePeopleEventsRepository and NamedayEventsProvider into
 * CompletePeopleEventsUpdater, and ContactEventsObserver drives that updater. The updater writes
 * one EventsDatabase, and RefreshWidgetsObserver watches that same database, so each successful
 * replace refreshes the widgets. One Preferences backs both the nameday settings and the hash
 * store. The constructor must finish before any inject call, and MementoApplication starts the two
 * observers only after inject(MementoApplication).
 */
package app.di;

import android.app.Application;
import android.content.ContentResolver;

import java.util.Collections;

import app.peopleevents.AppWidgetsRefresher;
import app.peopleevents.CompletePeopleEventsUpdater;
import app.peopleevents.ContactStoreDevicePeopleEventsRepository;
import app.peopleevents.HashStore;
import app.peopleevents.NamedayEventsProvider;
import app.donation.billing.DonationRepositoryImpl;
import calendars.NamedayCalendarProvider;
import com.garsaza.specialdates.MementoApplication;
import com.garsaza.specialdates.RefreshWidgetsObserver;
import com.garsaza.specialdates.addevent.ui.ContactSuggestionView;
import com.garsaza.specialdates.addevent.ui.EventLabelView;
import com.garsaza.specialdates.contact.ContactEventsObserver;
import common.PackageAppWidgetUpdater;
import contacts.ContactUseCase;
import contactstore.ContactStore;
import core.EventsObserver;
import core.Preferences;
import core.RemindersObserver;
import core.SettingsObserver;
import database.EventsDatabase;
import date.DateLabelCreator;
import date.DateProvider;
import images.ImageLoader;
import kotlinx.coroutines.CoroutineScopeKt;
import provider.Provider;
import settings.NamedayUserSettings;

/**
 * The app's object graph, written by hand as a generator writes one: each object comes from the
 * provider that hands it out, is made once, and reaches the application through ObserverRegistry.
 */
public final class AppComponent {
    /**
     * Kept so that inject can still ask the module's providers for billing and the app service.
     */
    private final ApplicationModule applicationModule;
    private final Provider<Application> applicationProvider;
    /**
     * One instance for the whole app: every ContactSuggestionView gets this same use case and
     * image loader.
     */
    private final ContactUseCase contactUseCase;
    private final ImageLoader imageLoader;
    /**
     * Made once here, so calling inject more than once registers the same sync and widget
     * observers again rather than new ones.
     */
    private final ContactEventsObserver contactEventsObserver;
    private final RefreshWidgetsObserver refreshWidgetsObserver;

    public AppComponent(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
        this.applicationProvider = ApplicationProvider.create(applicationModule);
        Application application = applicationProvider.get();
        ContentResolver contentResolver = ContentResolverProvider.provideContentResolver(applicationModule, application);
        Preferences preferences = PreferencesProvider.providePreferences(applicationModule);
        // The nameday settings and the HashStore below read the same Preferences, so the events
        // hash is stored beside the nameday settings.
        NamedayUserSettings namedayUserSettings = new NamedayUserSettings(preferences);
        ContactStore contactStore = new ContactStore(contentResolver);
        EventsDatabase eventsDatabase = new EventsDatabase(ContextProvider.provideContext(applicationModule));
        this.contactUseCase = new ContactUseCase(contactStore);
        this.imageLoader = new ImageLoader(contentResolver);
        NamedayEventsProvider namedayEventsProvider = new NamedayEventsProvider(namedayUserSettings,
                new NamedayCalendarProvider(ResourcesProvider.create(applicationModule, applicationProvider).get()),
                contactUseCase, new DateProvider());
        CompletePeopleEventsUpdater updater = new CompletePeopleEventsUpdater(eventsDatabase, new HashStore(preferences),
                new ContactStoreDevicePeopleEventsRepository(contactStore), namedayEventsProvider, namedayUserSettings);
        // The sync runs on the main thread's queue, one run after another.
        this.contactEventsObserver = new ContactEventsObserver(contentResolver, updater, CoroutineScopeKt.MainScope());
        // Uses the same eventsDatabase that the updater writes. The refresher gets a single widget
        // updater, for this package's widgets.
        this.refreshWidgetsObserver = new RefreshWidgetsObserver(eventsDatabase, new AppWidgetsRefresher(
                Collections.singletonList(new PackageAppWidgetUpdater(application,
                        AppWidgetManagerProvider.provideAppWidgetManager(applicationModule, application)))));
    }

    /**
     * Each call builds new EventsObserver, RemindersObserver and SettingsObserver instances and a
     * new AppService. The sync and widget observers are the ones made in the constructor.
     */
    public void inject(MementoApplication mementoApplication) {
        Application application = applicationProvider.get();
        ObserverRegistry.registerEventsObserver(mementoApplication, new EventsObserver());
        ObserverRegistry.registerContactObserver(mementoApplication, contactEventsObserver);
        ObserverRegistry.registerRemindersObserver(mementoApplication, new RemindersObserver());
        ObserverRegistry.registerSettingsObserver(mementoApplication, new SettingsObserver());
        ObserverRegistry.registerDonationRepository(mementoApplication,
                (DonationRepositoryImpl) BillingProvider.provideBilling(applicationModule, application));
        ObserverRegistry.registerWidgetsObserver(mementoApplication, refreshWidgetsObserver);
        // Fails through checkNotNull when the module returns a null service.
        ObserverRegistry.registerAppService(mementoApplication, AppServiceProvider.provideAppService(applicationModule));
    }

    /**
     * Views reach this component through Injector.componentFor, which reads it from
     * MementoApplication.
     */
    public void inject(ContactSuggestionView contactSuggestionView) {
        contactSuggestionView.setImageLoader(imageLoader);
        contactSuggestionView.setContactUseCase(contactUseCase);
    }

    /**
     * Each label view gets its own new DateLabelCreator.
     */
    public void inject(EventLabelView eventLabelView) {
        eventLabelView.setDateLabelCreator(new DateLabelCreator());
    }
}
