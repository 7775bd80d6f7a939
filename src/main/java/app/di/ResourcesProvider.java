/*
 * Supplies Resources from ApplicationModule for an Application, either through the static method
 * or as a Provider. An instance holds the module and a Provider of the Application. Each get first
 * obtains the Application from that provider, then asks the module for its Resources. Nothing is
 * cached between calls, and the result is checked with Preconditions.checkNotNull.
 */
package app.di;

import android.app.Application;
import android.content.res.Resources;

import factory.Factory;
import factory.Preconditions;

import provider.Provider;

public final class ResourcesProvider implements Factory<Resources>, Provider<Resources> {
    private final Provider<Application> applicationProvider;
    private final ApplicationModule module;

    public ResourcesProvider(ApplicationModule applicationModule, Provider<Application> applicationProvider) {
        this.module = applicationModule;
        this.applicationProvider = applicationProvider;
    }

    public static ResourcesProvider create(ApplicationModule applicationModule, Provider<Application> applicationProvider) {
        return new ResourcesProvider(applicationModule, applicationProvider);
    }

    public static Resources provideResources(ApplicationModule applicationModule, Application application) {
        return Preconditions.checkNotNull(applicationModule.resources(application));
    }

    @Override
    public Resources get() {
        return provideResources(this.module, this.applicationProvider.get());
    }
}
