/*
 * Makes the objects AppComponent asks for. Both application and context return the same stored
 * Application. The other methods build or fetch an object on each call, and those that take an
 * Application use that argument, not the stored field.
 */
package app.di;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import app.donation.billing.DonationFactory;
import billing.Billing;
import core.Preferences;
import settings.Settings;
import sync.SyncManager;
import theme.Theme;

/**
 * Makes the application-wide objects: framework services come from the application, billing is
 * the donation repository.
 */
public class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public Application application() {
        return application;
    }

    public Context context() {
        return application;
    }

    public AccountManager accountManager(Application app) {
        return AccountManager.get(app);
    }

    /**
     * The cast is needed because getSystemService returns Object.
     */
    public AlarmManager alarmManager(Application app) {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    public AppWidgetManager appWidgetManager(Application app) {
        return AppWidgetManager.getInstance(app);
    }

    /**
     * Each call goes through a new DonationFactory.
     */
    public Billing billing(Application app) {
        return new DonationFactory().createRepository(app);
    }

    public ContentResolver contentResolver(Application app) {
        return app.getContentResolver();
    }

    public PackageManager packageManager(Application app) {
        return app.getPackageManager();
    }

    /**
     * Each call wraps the private preferences file named preferences, and Android hands back the
     * same SharedPreferences for that name.
     */
    public Preferences preferences() {
        return new Preferences(application);
    }

    public Profile profile() {
        return new Profile();
    }

    public Resources resources(Application app) {
        return app.getResources();
    }

    public Settings settings() {
        return new Settings();
    }

    /**
     * The app argument is not used here or in theme.
     */
    public SyncManager sync(Application app) {
        return new SyncManager();
    }

    public Theme theme(Application app) {
        return new Theme();
    }

    public AppService appService() {
        return new AppService();
    }
}
