/*
 * Hands out the module's Settings after passing them through Preconditions.checkNotNull; no
 * Application argument is involved.
 */
package app.di;

import factory.Factory;
import factory.Preconditions;

import settings.Settings;

public final class SettingsProvider implements Factory<Settings> {
    public static Settings provideSettings(ApplicationModule applicationModule) {
        return Preconditions.checkNotNull(applicationModule.settings());
    }
}
