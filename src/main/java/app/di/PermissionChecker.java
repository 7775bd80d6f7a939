/*
 * Answers permission checks for a package by delegating to the shared PermissionUtils instance,
 * with a separate utility method for the plain variant and the flags-taking variant.
 */
package app.di;

import permissions.PermissionUtils;

public class PermissionChecker implements PermissionGateway {
    // The flags are not passed on
    @Override
    public boolean checkPermissionWithFlags(String permission, String packageName, int flags) {
        return PermissionUtils.INSTANCE.isGrantedWithFlags(permission, packageName);
    }

    @Override
    public boolean checkPermission(String permission, String packageName) {
        return PermissionUtils.INSTANCE.isGranted(permission, packageName);
    }
}
