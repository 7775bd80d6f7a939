/*
 * Hands out the Billing object that ApplicationModule creates for the given Application, after a
 * Preconditions.checkNotNull check.
 */
package app.di;

import android.app.Application;

import billing.Billing;

import factory.Factory;
import factory.Preconditions;

public final class BillingProvider implements Factory<Billing> {
    public static Billing provideBilling(ApplicationModule applicationModule, Application application) {
        return Preconditions.checkNotNull(applicationModule.billing(application));
    }
}
