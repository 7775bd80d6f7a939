/*
 * Lets callers ask whether a package holds a permission, with an optional integer flags argument.
 */
package app.di;

public interface PermissionGateway {
    boolean checkPermission(String permission, String packageName);

    boolean checkPermissionWithFlags(String permission, String packageName, int flags);
}
