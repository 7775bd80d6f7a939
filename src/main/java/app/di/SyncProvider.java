/*
 * Obtains the SyncManager from ApplicationModule for the given Application and checks it with
 * Preconditions.checkNotNull before returning it.
 */
package app.di;

import android.app.Application;

import factory.Factory;
import factory.Preconditions;

import sync.SyncManager;

public final class SyncProvider implements Factory<SyncManager> {
    public static SyncManager provideSync(ApplicationModule applicationModule, Application application) {
        return Preconditions.checkNotNull(applicationModule.sync(application));
    }
}
