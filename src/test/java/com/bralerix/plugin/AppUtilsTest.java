/*
 * Checks AppUtils against a Robolectric device that TestDevice prepares: package lookups, the
 * input method check and the chain of Play Store links. Each Play test reads the started Intent
 * back through TestDevice.nextStartedActivity. When nothing resolves, the next step is a fallback:
 * first the Play app, then any https handler, then a no_market toast. checkActivities decides
 * which of these steps can resolve.
 */
package com.bralerix.plugin;

import static com.bralerix.plugin.TestDevice.KIKA;
import static com.bralerix.plugin.TestDevice.PRO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.bralerix.plugin.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /**
     * The expected listing link, with a percent-encoded referrer: %3D is '=' and %26 is '&', so it
     * decodes to utm_source=theme&utm_medium=com.bralerix.plugin&utm_term= followed by the
     * package.
     */
    private static final String PLAY_URL = "https://play.google.com/store/apps/details?id=" + PRO
            + "&referrer=utm_source%3Dtheme%26utm_medium%3Dcom.bralerix.plugin%26utm_term%3D" + PRO;

    private final Context context = TestDevice.context();

    @Test
    public void packageLookups() {
        TestDevice.install(PRO, 12);
        assertTrue(AppUtils.isPackageInstalled(context, PRO));
        assertFalse(AppUtils.isPackageInstalled(context, KIKA));
        assertEquals(12, AppUtils.getPackageVersion(context, PRO));
        assertEquals(0, AppUtils.getPackageVersion(context, KIKA));
        // The label comes from the nonLocalizedLabel that TestDevice.install sets, and a missing
        // package gives version 0 and a null name.
        assertEquals(PRO + " label", AppUtils.getApplicationName(context, PRO));
        assertNull(AppUtils.getApplicationName(context, KIKA));
    }

    @Test
    public void imeActivatedOnlyWhenDefault() {
        TestDevice.enableInputMethod(PRO, false);
        assertFalse(AppUtils.isImeActivated(context, PRO));
        TestDevice.enableInputMethod(PRO, true);
        assertTrue(AppUtils.isImeActivated(context, PRO));
    }

    @Test
    public void gotoGooglePlayOpensPlayStore() {
        AppUtils.gotoGooglePlay(context, PRO);
        Intent intent = TestDevice.nextStartedActivity();
        assertEquals(PLAY_URL, intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        // Without checkActivities, Robolectric starts the Intent aimed at the Play app even though
        // no such app is installed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        // An empty package name starts nothing.
        AppUtils.gotoGooglePlay(context, "");
        assertNull(TestDevice.nextStartedActivity());
    }

    @Test
    public void gotoGooglePlayFallsBackToAnyHandlerThenToast() {
        // With no browser, neither the Play Intent nor the generic one resolves, so only the toast
        // remains.
        TestDevice.checkActivities(false);
        AppUtils.gotoGooglePlay(context, PRO);
        assertNull(TestDevice.nextStartedActivity());
        assertEquals(context.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());

        TestDevice.checkActivities(true);
        AppUtils.gotoGooglePlay(context, PRO);
        Intent intent = TestDevice.nextStartedActivity();
        assertEquals(PLAY_URL, intent.getDataString());
        // The fallback Intent carries the same link but no target package, so the added https
        // browser can take it.
        assertNull(intent.getPackage());
    }

    @Test
    public void startGooglePlayOrByBrowser() {
        AppUtils.startGooglePlayOrByBrowser(context, PLAY_URL);
        // The first attempt names the Play app's activity explicitly.
        assertEquals("com.android.vending.AssetBrowserActivity",
                TestDevice.nextStartedActivity().getComponent().getClassName());

        TestDevice.checkActivities(false);
        AppUtils.openBrowser(context, PLAY_URL);
        // openBrowser starts nothing when no activity handles https.
        assertNull(TestDevice.nextStartedActivity());

        TestDevice.checkActivities(true);
        AppUtils.startGooglePlayOrByBrowser(context, PLAY_URL);
        Intent intent = TestDevice.nextStartedActivity();
        // When the explicit component fails, the retry is a plain VIEW Intent without a component.
        assertNull(intent.getComponent());
        assertEquals(PLAY_URL, intent.getDataString());
    }

    @Test
    public void isForIkeyIsFalseForThisBuild() {
        assertFalse(AppUtils.isForIkey());
    }
}
