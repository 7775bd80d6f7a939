/*
 * Computes the SHA-1 digest of a package's signing certificate. It returns null unless the package
 * has exactly one signature, and also when no SHA1 digest can be obtained. An unknown package name
 * propagates NameNotFoundException.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.common.wrappers.Wrappers;

public class SignatureUtils {
    public static byte[] getSignatureSha1(final Context ctx, final String pkgName) throws PackageManager.NameNotFoundException {
        final PackageInfo info = Wrappers.packageManager(ctx).getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        // Packages with zero signers or with several signers yield null rather than having one
        // picked.
        if (info.signatures == null || info.signatures.length != 1) {
            return null;
        }

        final MessageDigest md = getMessageDigest("SHA1");
        if (md == null) {
            return null;
        }
        return md.digest(info.signatures[0].toByteArray());
    }

    public static MessageDigest getMessageDigest(final String algorithm) {
        final int maxTry = 2;
        // Makes up to two getInstance attempts. Each NoSuchAlgorithmException is swallowed, and
        // null is returned after both attempts fail.
        for (int i = 0; i < maxTry; ++i) {
            try {
                final MessageDigest md = MessageDigest.getInstance(algorithm);
                if (md != null)
                    return md;
            } catch (final NoSuchAlgorithmException ignored) {

            }
        }
        return null;
    }
}
