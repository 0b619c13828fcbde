/*
 * Decides which setup state the plugin is in for the first installed keyboard in a sorted
 * candidate list. Callers must pass the list through setKeyboardInfos before calling getState.
 * getState checks install, then the minimum version from ImeVersionConfig, then whether the
 * keyboard is the current default input method, and it stops at the first check that fails. The
 * singleton keeps one list shared by all callers.
 */
package com.bralerix.plugin.managers;

import android.content.Context;

import com.bralerix.plugin.configs.ImeVersionConfig;
import com.bralerix.plugin.models.KeyboardInfo;
import com.bralerix.plugin.state.EmojiReadyState;
import com.bralerix.plugin.state.EmptyState;
import com.bralerix.plugin.state.InactiveState;
import com.bralerix.plugin.state.LowVersionState;
import com.bralerix.plugin.state.NotInstalledState;
import com.bralerix.plugin.state.SoundReadyState;
import com.bralerix.plugin.state.State;
import com.bralerix.plugin.state.StickerReadyState;
import com.bralerix.plugin.state.ThemeReadyState;
import com.bralerix.plugin.utils.AppUtils;

import java.util.Collections;
import java.util.List;

public class ImeStateManager {

    private List<KeyboardInfo> keyboardInfos;

    private static ImeStateManager sInstance;

    /**
     * Synchronized so that two first callers cannot each build an instance.
     */
    public synchronized static ImeStateManager getInstance() {
        if (sInstance == null) {
            sInstance = new ImeStateManager();
        }
        return sInstance;
    }

    private ImeStateManager() {

    }

    /**
     * Sorts the caller's list in place by KeyboardInfo's natural order, which fixes the priority
     * getState scans in; a null list makes getState return an EmptyState.
     */
    public void setKeyboardInfos(List<KeyboardInfo> keyboardInfos) {
        this.keyboardInfos = keyboardInfos;
        if (this.keyboardInfos != null) {
            Collections.sort(this.keyboardInfos);
        }
    }

    public State getState(Context context) {

        //获取app列表为空
        if (keyboardInfos == null || keyboardInfos.size() == 0) {
            return new EmptyState(null);
        }

        //遍历获取ime包名，未安装pro或ikey则为null
        String imePkgName = null;
        // Takes the first installed package in sorted order; the literal equality in the inner
        // test is always true, so the lite package is accepted like the others.
        for (KeyboardInfo info : keyboardInfos) {
            if (AppUtils.isPackageInstalled(context, info.packageName)) {
                if ("theme".equals("theme") || !(info.packageName.equals(ImeVersionConfig.LITE_PKG_NAME))) {
                    imePkgName = info.packageName;
                    break;
                }
            }
        }

        //未安装pro或ikey
        if (imePkgName == null) {
            // Reports the first candidate after sorting when none is installed.
            return new NotInstalledState(keyboardInfos.get(0).packageName);
        }

        //获取版本
        int ver = AppUtils.getPackageVersion(context, imePkgName);

        // The table is chosen by the same fixed string, so this is the theme minimum; a version of
        // 0 from a failed lookup is below every minimum and leads to LowVersionState.
        int supportVersion = ImeVersionConfig.getSupportVersion(imePkgName);

        //低于支持的PRO或IKEY版本，进入LOW VERSION状态
        if (ver < supportVersion) {
            return new LowVersionState(imePkgName);
        }

        //判断是否激活
        boolean activated = AppUtils.isImeActivated(context,imePkgName);

        //没有激活
        if (!activated) {
            return new InactiveState(imePkgName);
        }

        //PRO或IKEY版本满足要求并且已经激活，进入ready状态
        if ("themeTheme_spaceblue_kika".startsWith("theme")) {
            // The fixed string starts with "theme", so this branch returns and the later ones are
            // not reached.
            return new ThemeReadyState(imePkgName);
        } else if ("themeTheme_spaceblue_kika".startsWith("emoji")) {
            return new EmojiReadyState(imePkgName);
        } else if ("themeTheme_spaceblue_kika".startsWith("sticker")) {
            return new StickerReadyState(imePkgName);
        } else if ("themeTheme_spaceblue_kika".startsWith("sound")) {
            return new SoundReadyState(imePkgName);
        }
        return new EmptyState(null);
    }
}
