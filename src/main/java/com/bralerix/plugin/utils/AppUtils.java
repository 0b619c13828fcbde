/*
 * Static helpers for Android package, input-method and store lookups. The install, version and
 * activation checks feed ImeStateManager's state decision, and each turns a missing package into
 * false, 0 or null instead of throwing. The launch helpers start a view intent for a store page or
 * URL. When no activity can handle it, they fall back to a plainer intent, then to a toast or to
 * nothing.
 */
package com.bralerix.plugin.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bralerix.plugin.R;

import java.util.List;

public class AppUtils {

    public static boolean isForIkey() {

        // The fixed string ends with "kika", so this returns false.
        return "themeTheme_spaceblue_kika".endsWith("ikey");
    }

    public static boolean isPackageInstalled(@NonNull Context context, @NonNull String packageName) {
        boolean installed = false;
        try {
            // Only whether NameNotFoundException is thrown matters; the returned info is
            // discarded.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static int getPackageVersion(Context context, String pkgName) {
        int versionCode = 0;
        try {
            // Reads versionCode through a context created for the target package; a missing
            // package gives 0.
            Context ime = context.createPackageContext(pkgName, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            versionCode = ime.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        return versionCode;
    }

    public static String getApplicationName(@NonNull Context context, @NonNull String pkgName) {
        PackageInfo packageInfo = null;
        String applicationName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // Any exception, not only a missing package, is swallowed and leaves the result null.
            packageInfo = packageManager.getPackageInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            applicationName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        } catch (Exception e) {

        }
        return applicationName;
    }

    public static boolean isImeActivated(@NonNull Context context, @NonNull String pkgName) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Holds the ID of the current default keyboard; a package counts as activated only when
        // one of its input methods is that default, so a keyboard that is merely enabled returns
        // false.
        String curImeId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        List<InputMethodInfo> imes = imm.getInputMethodList();
        for (InputMethodInfo imeInfo : imes) {
            if(imeInfo.getPackageName().equals(pkgName) && imeInfo.getId().equals(curImeId)){
                return true;
            }
        }
        return false;
    }

    /**
     * 启动google play店查看app
     */
    public static void gotoGooglePlay(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName) || context == null) {
            return;
        }
        Intent it = new Intent();
        try {
            it.setAction(Intent.ACTION_VIEW);
            String appName = context.getPackageName();
            // The referrer value is percent-encoded so it stays one query parameter; it carries
            // this app's package as medium and the target as term.
            it.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                    + pkgName + "&referrer=utm_source%3Dtheme%26utm_medium%3D" + appName + "%26utm_term%3D" + pkgName));
            it.setPackage("com.android.vending");
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (Exception e) {
            try {
                // 没有Google Play
                it.setPackage(null);
                context.startActivity(it);
            } catch (Exception e1) {
                Toast.makeText(context, context.getResources().getString(R.string.no_market), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * open google play by browser
     */
    public static void startGooglePlayOrByBrowser(Context ctx, String gplayUrl) {
        try {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(gplayUrl));
            // Targets the store activity by class name; any failure to start it, including a
            // missing store app, falls back to openBrowser.
            it.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(it);
        } catch (Exception e) {
            openBrowser(ctx, gplayUrl);
        }
    }

    /**
     * open by browser
     */
    public static void openBrowser(Context ctx, String url) {
        // Every exception from parsing or starting is swallowed, so a URL with no handler does
        // nothing.
        try {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(it);
        } catch (Exception e) {

        }
    }

}
