/*
 * Gets the ContentResolver from ApplicationModule for the supplied Application and checks it with
 * Preconditions.checkNotNull before returning it.
 */
package app.di;

import android.app.Application;
import android.content.ContentResolver;

import factory.Factory;
import factory.Preconditions;

public final class ContentResolverProvider implements Factory<ContentResolver> {
    public static ContentResolver provideContentResolver(ApplicationModule applicationModule, Application application) {
        return Preconditions.checkNotNull(applicationModule.contentResolver(application));
    }
}
