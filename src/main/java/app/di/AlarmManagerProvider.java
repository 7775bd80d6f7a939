/*
 * Obtains the AlarmManager from ApplicationModule for the supplied Application and passes it
 * through Preconditions.checkNotNull before handing it out.
 */
package app.di;

import android.app.AlarmManager;
import android.app.Application;

import factory.Factory;
import factory.Preconditions;

public final class AlarmManagerProvider implements Factory<AlarmManager> {
    public static AlarmManager provideAlarmManager(ApplicationModule applicationModule, Application application) {
        return Preconditions.checkNotNull(applicationModule.alarmManager(application));
    }
}
