/*
 * Returns the module's Preferences after a Preconditions.checkNotNull check; it depends only on
 * ApplicationModule.
 */
package app.di;

import core.Preferences;

import factory.Factory;
import factory.Preconditions;

public final class PreferencesProvider implements Factory<Preferences> {
    public static Preferences providePreferences(ApplicationModule applicationModule) {
        return Preconditions.checkNotNull(applicationModule.preferences());
    }
}
