/*
 * Returns the AppWidgetManager that ApplicationModule builds for the given Application, checked
 * with Preconditions.checkNotNull before it reaches the caller.
 */
package app.di;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import factory.Factory;
import factory.Preconditions;

public final class AppWidgetManagerProvider implements Factory<AppWidgetManager> {
    public static AppWidgetManager provideAppWidgetManager(ApplicationModule applicationModule, Application application) {
        return Preconditions.checkNotNull(applicationModule.appWidgetManager(application));
    }
}
