/*
 * Returns the SecondaryService built by SecondaryModule rather than ApplicationModule, checked
 * with Preconditions.checkNotNull.
 */
package app.di;

import factory.Factory;
import factory.Preconditions;

public final class SecondaryProvider implements Factory<SecondaryService> {
    public static SecondaryService provideSecondary(SecondaryModule secondaryModule) {
        return Preconditions.checkNotNull(secondaryModule.secondaryService());
    }
}
