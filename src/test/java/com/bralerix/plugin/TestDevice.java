/*
 * Shapes Robolectric's shadow package manager, input method manager, secure settings and activity
 * checks so that AppUtils and ImeStateManager see a chosen device. Each call changes shared shadow
 * state for the rest of the test. Tests install packages and set input methods first, then run the
 * code under test, then read any started Intent through nextStartedActivity.
 */
package com.bralerix.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Collections;

/**
 * Sets up installed packages, input methods and a browser through Robolectric's shadows.
 */
final class TestDevice {

    static final String KIKA = "com.qisiemoji.inputmethod";
    static final String PRO = "com.emoji.coolkeyboard";
    static final String IKEY = "com.emoji.ikeyboard";

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void install(String pkgName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkgName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkgName;
        // getApplicationName in the tests returns this label, for example "com.emoji.coolkeyboard
        // label".
        info.applicationInfo.nonLocalizedLabel = pkgName + " label";
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    /** Enables one input method of pkgName, made the current one when current is true. */
    static void enableInputMethod(String pkgName, boolean current) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.serviceInfo = new ServiceInfo();
        resolveInfo.serviceInfo.packageName = pkgName;
        resolveInfo.serviceInfo.name = pkgName + ".Ime";
        resolveInfo.serviceInfo.applicationInfo = new ApplicationInfo();
        // The IME id is built from the package name and the service name pkgName + ".Ime".
        InputMethodInfo ime = new InputMethodInfo(resolveInfo, false, null, null, 0, false);
        InputMethodManager imm = (InputMethodManager) context().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The list holds this one IME only, so each call replaces any IME set before.
        shadowOf(imm).setInputMethodInfoList(Collections.singletonList(ime));
        // A null default leaves the IME enabled but not current.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                current ? ime.getId() : null);
    }

    /** Makes startActivity fail unless an activity resolves, and adds a browser for https links. */
    static void checkActivities(boolean withBrowser) {
        // Once this is on, starting an Intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        if (withBrowser) {
            ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
            ShadowPackageManager packageManager = shadowOf(context().getPackageManager());
            packageManager.addActivityIfNotPresent(browser);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            // startActivity matches implicit Intents against CATEGORY_DEFAULT, so the browser
            // needs this category to resolve.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("https");
            packageManager.addIntentFilterForActivity(browser, filter);
        }
    }

    static Intent nextStartedActivity() {
        // Removes and returns the oldest recorded Intent, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
