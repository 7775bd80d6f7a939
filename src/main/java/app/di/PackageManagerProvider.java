/*
 * Obtains the PackageManager from ApplicationModule for the given Application and passes it
 * through Preconditions.checkNotNull before returning it.
 */
package app.di;

import android.app.Application;
import android.content.pm.PackageManager;

import factory.Factory;
import factory.Preconditions;

public final class PackageManagerProvider implements Factory<PackageManager> {
    public static PackageManager providePackageManager(ApplicationModule applicationModule, Application application) {
        return Preconditions.checkNotNull(applicationModule.packageManager(application));
    }
}
