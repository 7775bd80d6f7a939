/*
 * Returns the module's Context after passing it through Preconditions.checkNotNull; no Application
 * argument is needed.
 */
package app.di;

import android.content.Context;

import factory.Factory;
import factory.Preconditions;

public final class ContextProvider implements Factory<Context> {
    public static Context provideContext(ApplicationModule applicationModule) {
        return Preconditions.checkNotNull(applicationModule.context());
    }
}
