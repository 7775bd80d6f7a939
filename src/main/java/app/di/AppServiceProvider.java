package app.di;

import factory.Factory;
import factory.Preconditions;

/**
 * Yields the module's AppService. A null result is rejected.
 */
public final class AppServiceProvider implements Factory<AppService> {
    public static AppService provideAppService(ApplicationModule applicationModule) {
        return Preconditions.checkNotNull(applicationModule.appService());
    }
}
