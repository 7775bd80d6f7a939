/*
 * Checks the provider classes over ApplicationModule and SecondaryModule. The first test wants
 * each provider to hand out the same object that the application or the platform gives, and a
 * non-null one where there is nothing to compare with. The second swaps in modules whose methods
 * return null and wants each provider to throw NullPointerException instead of passing the null
 * on.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.donation.billing.DonationRepositoryImpl;
import billing.Billing;
import core.Preferences;
import settings.Settings;
import sync.SyncManager;
import theme.Theme;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    /**
     * Robolectric's application serves as the real one, and the module is built over it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ApplicationModule module = new ApplicationModule(app);

    @Test
    public void eachProviderHandsOutTheModulesObject() {
        // Providers built by create hand out their object through get; the rest are reached
        // through static provide methods that take the module and, where needed, the application.
        assertSame(app, ApplicationProvider.create(module).get());
        assertSame(app, ContextProvider.provideContext(module));
        // Resources and Theme get the application through a Provider rather than directly.
        assertSame(app.getResources(), ResourcesProvider.create(module, ApplicationProvider.create(module)).get());
        assertSame(app.getContentResolver(), ContentResolverProvider.provideContentResolver(module, app));
        assertSame(app.getPackageManager(), PackageManagerProvider.providePackageManager(module, app));
        // Platform singletons and system services must be the very instances the platform returns
        // for this application, not new ones.
        assertSame(AppWidgetManager.getInstance(app), AppWidgetManagerProvider.provideAppWidgetManager(module, app));
        assertSame(app.getSystemService(AlarmManager.class), AlarmManagerProvider.provideAlarmManager(module, app));
        assertSame(AccountManager.get(app), AccountManagerProvider.provideAccountManager(module, app));
        // Billing has no platform instance to compare with, so only its type is checked.
        assertTrue(BillingProvider.provideBilling(module, app) instanceof DonationRepositoryImpl);
        // These objects have no instance to compare with, so only a non-null result is checked.
        for (Object made : Arrays.asList(PreferencesProvider.providePreferences(module),
                ProfileProvider.provideProfile(module), SettingsProvider.provideSettings(module),
                SyncProvider.provideSync(module, app), ThemeProvider.create(module, ApplicationProvider.create(module)).get(),
                AppServiceProvider.provideAppService(module), SecondaryProvider.provideSecondary(new SecondaryModule()))) {
            assertNotNull(made);
        }
    }

    @Test
    public void aNullFromTheModuleThrowsNullPointerException() {
        // Each method here is overridden to return null, so every provider below receives null
        // whatever the constructor was given.
        ApplicationModule nulls = new ApplicationModule(null) {
            @Override public Application application() { return null; }
            @Override public Context context() { return null; }
            @Override public AccountManager accountManager(Application a) { return null; }
            @Override public AlarmManager alarmManager(Application a) { return null; }
            @Override public AppWidgetManager appWidgetManager(Application a) { return null; }
            @Override public Billing billing(Application a) { return null; }
            @Override public ContentResolver contentResolver(Application a) { return null; }
            @Override public PackageManager packageManager(Application a) { return null; }
            @Override public Preferences preferences() { return null; }
            @Override public Profile profile() { return null; }
            @Override public Resources resources(Application a) { return null; }
            @Override public Settings settings() { return null; }
            @Override public SyncManager sync(Application a) { return null; }
            @Override public Theme theme(Application a) { return null; }
            @Override public AppService appService() { return null; }
        };
        SecondaryModule noSecondary = new SecondaryModule() {
            @Override public SecondaryService secondaryService() { return null; }
        };
        // The Resources and Theme providers get a working application provider, so the null they
        // meet is the module's own result, not its input.
        for (ThrowingRunnable call : Arrays.<ThrowingRunnable>asList(
                () -> ApplicationProvider.create(nulls).get(),
                () -> ContextProvider.provideContext(nulls),
                () -> AccountManagerProvider.provideAccountManager(nulls, app),
                () -> AlarmManagerProvider.provideAlarmManager(nulls, app),
                () -> AppWidgetManagerProvider.provideAppWidgetManager(nulls, app),
                () -> BillingProvider.provideBilling(nulls, app),
                () -> ContentResolverProvider.provideContentResolver(nulls, app),
                () -> PackageManagerProvider.providePackageManager(nulls, app),
                () -> PreferencesProvider.providePreferences(nulls),
                () -> ProfileProvider.provideProfile(nulls),
                () -> ResourcesProvider.create(nulls, ApplicationProvider.create(module)).get(),
                () -> SettingsProvider.provideSettings(nulls),
                () -> SyncProvider.provideSync(nulls, app),
                () -> ThemeProvider.create(nulls, ApplicationProvider.create(module)).get(),
                () -> AppServiceProvider.provideAppService(nulls),
                () -> SecondaryProvider.provideSecondary(noSecondary))) {
            // Each call is checked on its own, so the test fails on the first provider that hands
            // a null on.
            assertThrows(NullPointerException.class, call);
        }
    }
}
