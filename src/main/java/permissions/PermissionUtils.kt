package permissions

import android.content.pm.PackageManager

/** Answers permission checks from the app's package manager, which the app start hands in. */
object PermissionUtils {
    lateinit var packageManager: PackageManager

    fun isGranted(permission: String, packageName: String): Boolean =
        packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED

    fun isGrantedWithFlags(permission: String, packageName: String): Boolean =
        isGranted(permission, packageName)
}
