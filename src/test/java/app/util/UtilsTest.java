/*
 * Checks small static helpers: blank-string tests, array concatenation, the SHA-1 of an installed
 * package's signing certificate, and exception reporting. Packages are installed into
 * Robolectric's shadow package manager with chosen signatures, so the cases of zero, one and two
 * signatures can each be looked up by name.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void isBlankIsTrueOnlyForNullEmptyOrWhitespace() {
        assertTrue(StringUtils.isBlank(null));
        assertTrue(StringUtils.isBlank(""));
        // Tabs and newlines count as whitespace; a string holding any other character is not
        // blank, even with spaces around it.
        assertTrue(StringUtils.isBlank(" \t\n"));
        assertFalse(StringUtils.isBlank(" a "));
    }

    @Test
    public void concatArraysJoinsInOrderAndGivesAnEmptyArrayOfTheCallersTypeForNone() {
        assertArrayEquals(new String[]{"a", "b", "c"},
                ArrayUtils.concatArrays(new String[]{"a", "b"}, new String[]{"c"}));
        // With no arguments the result still has the String element type taken from the call site,
        // with length zero.
        String[] r = ArrayUtils.concatArrays();
        assertEquals(0, r.length);
    }

    @Test
    public void signatureSha1IsTheDigestOfTheOnlySignature() throws Exception {
        Signature signature = new Signature("0a1b2c3d");
        // Three packages are installed: one with a single signature, one with none and one with
        // two.
        install("one.signature", signature);
        install("no.signature");
        install("two.signatures", signature, new Signature("4e5f"));

        byte[] sha1 = SignatureUtils.getSignatureSha1(context, "one.signature");
        // The result equals the SHA-1 of the signature's bytes; packages with zero or two
        // signatures give null, as does an unknown digest algorithm name.
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(signature.toByteArray()), sha1);
        assertNull(SignatureUtils.getSignatureSha1(context, "no.signature"));
        assertNull(SignatureUtils.getSignatureSha1(context, "two.signatures"));
        assertNull(SignatureUtils.getMessageDigest("NO-SUCH-DIGEST"));
    }

    /**
     * A package that is not installed does not yield null; the lookup exception reaches the
     * caller.
     */
    @Test(expected = PackageManager.NameNotFoundException.class)
    public void signatureSha1OfAnUnknownPackageThrows() throws Exception {
        SignatureUtils.getSignatureSha1(context, "not.installed");
    }

    @Test
    public void reportExceptionLogsAndRefusesANullContextOrThrowable() {
        // Each refused call returns false and writes one log entry under the CrashUtils tag, two
        // in total.
        assertFalse(CrashUtils.reportException(null, new RuntimeException()));
        assertFalse(CrashUtils.reportException(context, null));
        assertEquals(2, ShadowLog.getLogsForTag("CrashUtils").size());
    }

    /**
     * Registers a package with the given name and signatures in the shadow package manager.
     */
    private void install(String packageName, Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = signatures;
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
