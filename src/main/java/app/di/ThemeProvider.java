/*
 * Supplies the Theme from ApplicationModule for an Application, through the static method or as a
 * Provider. An instance keeps the module and a Provider of the Application. Each get fetches the
 * Application first, then asks the module for its Theme, with no caching between calls. The result
 * goes through Preconditions.checkNotNull.
 */
package app.di;

import android.app.Application;

import factory.Factory;
import factory.Preconditions;

import provider.Provider;

import theme.Theme;

public final class ThemeProvider implements Factory<Theme>, Provider<Theme> {
    private final Provider<Application> applicationProvider;
    private final ApplicationModule module;

    public ThemeProvider(ApplicationModule applicationModule, Provider<Application> applicationProvider) {
        this.module = applicationModule;
        this.applicationProvider = applicationProvider;
    }

    public static ThemeProvider create(ApplicationModule applicationModule, Provider<Application> applicationProvider) {
        return new ThemeProvider(applicationModule, applicationProvider);
    }

    public static Theme provideTheme(ApplicationModule applicationModule, Application application) {
        return Preconditions.checkNotNull(applicationModule.theme(application));
    }

    @Override
    public Theme get() {
        return provideTheme(this.module, this.applicationProvider.get());
    }
}
