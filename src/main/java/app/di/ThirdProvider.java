package app.di;

import factory.Factory;
import factory.Preconditions;

/**
 * Despite the name, this yields the module's AppService. A null result is rejected.
 */
public final class ThirdProvider implements Factory<AppService> {
    public static AppService provideThird(ApplicationModule applicationModule) {
        return Preconditions.checkNotNull(applicationModule.appService());
    }
}
