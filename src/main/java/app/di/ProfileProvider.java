/*
 * Supplies the Profile from ApplicationModule, run through Preconditions.checkNotNull before it is
 * returned.
 */
package app.di;

import factory.Factory;
import factory.Preconditions;

public final class ProfileProvider implements Factory<Profile> {
    public static Profile provideProfile(ApplicationModule applicationModule) {
        return Preconditions.checkNotNull(applicationModule.profile());
    }
}
