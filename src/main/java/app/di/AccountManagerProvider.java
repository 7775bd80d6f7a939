/*
 * A static factory method asks ApplicationModule for the AccountManager of the given Application
 * and runs the result through Preconditions.checkNotNull before returning it.
 */
package app.di;

import android.accounts.AccountManager;
import android.app.Application;

import factory.Factory;
import factory.Preconditions;

public final class AccountManagerProvider implements Factory<AccountManager> {
    public static AccountManager provideAccountManager(ApplicationModule applicationModule, Application application) {
        return Preconditions.checkNotNull(applicationModule.accountManager(application));
    }
}
