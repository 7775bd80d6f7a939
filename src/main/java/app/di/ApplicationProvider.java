/*
 * Supplies the Application held by ApplicationModule, either through the static method or as an
 * injectable Provider. An instance keeps only the module. Each get asks the module again instead
 * of caching, and the result goes through Preconditions.checkNotNull.
 */
package app.di;

import android.app.Application;

import factory.Factory;
import factory.Preconditions;

import provider.Provider;

public final class ApplicationProvider implements Factory<Application>, Provider<Application> {
    private final ApplicationModule module;

    public ApplicationProvider(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static ApplicationProvider create(ApplicationModule applicationModule) {
        return new ApplicationProvider(applicationModule);
    }

    public static Application provideApplication(ApplicationModule applicationModule) {
        return Preconditions.checkNotNull(applicationModule.application());
    }

    @Override
    public Application get() {
        return provideApplication(this.module);
    }
}
