/*
 * Checks that context and throwable are non-null, logging the failure when either check throws,
 * and returns false in every case.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

public final class CrashUtils {

    public static boolean reportException(Context context, Throwable t) {
        return addToDropBox(context, t, 0x20000000);
    }

    private static boolean addToDropBox(Context context, Throwable t, int flags) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(t);
        } catch (Exception ex) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", ex);
            return false;
        }
        return false;
    }
}
