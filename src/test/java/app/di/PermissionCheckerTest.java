/*
 * Checks that PermissionChecker answers from the PackageManager handed to PermissionUtils: a
 * package is installed with one permission granted and one refused, and the checks with and
 * without flags must follow that.
 */
package app.di;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.WRITE_CONTACTS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import permissions.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    @Test
    public void answersGrantedAndRefusedFromTheHandedPackageManager() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "some.app";
        info.requestedPermissions = new String[]{READ_CONTACTS, WRITE_CONTACTS};
        // The flags line up with requestedPermissions: READ_CONTACTS granted, WRITE_CONTACTS not.
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, 0};
        shadowOf(packageManager).installPackage(info);
        // Must come before any check, since PermissionUtils reads this lateinit field.
        PermissionUtils.INSTANCE.setPackageManager(packageManager);

        PermissionGateway checker = new PermissionChecker();
        assertTrue(checker.checkPermission(READ_CONTACTS, "some.app"));
        assertFalse(checker.checkPermission(WRITE_CONTACTS, "some.app"));
        // Flags of 0 give the same answers as the plain check.
        assertTrue(checker.checkPermissionWithFlags(READ_CONTACTS, "some.app", 0));
        assertFalse(checker.checkPermissionWithFlags(WRITE_CONTACTS, "some.app", 0));
    }
}
