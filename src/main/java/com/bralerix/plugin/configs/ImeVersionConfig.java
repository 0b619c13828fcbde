/*
 * Holds, for each keyboard package, the lowest version code that supports each of four feature
 * kinds, and picks one table by a fixed string prefix. The static block fills every table once at
 * class load, before getSupportVersion can read them. The lite package appears only in the theme
 * table.
 */
package com.bralerix.plugin.configs;

import java.util.LinkedHashMap;

public class ImeVersionConfig {

    public static final String KIKA_PKG_NAME = "com.qisiemoji.inputmethod";

    public static final String PRO_PKG_NAME = "com.emoji.coolkeyboard";

    public static final String IKEY_PKG_NAME = "com.emoji.ikeyboard";

    public static final String LITE_PKG_NAME = "com.ikeyboard.theme.petal";

    /**
     * Insertion-ordered map from keyboard package name to the minimum version code; the three maps
     * below use the same keys, minus the lite package.
     */
    public static LinkedHashMap<String, Integer> themeSupportImeVersionMap = new LinkedHashMap<>();

    public static LinkedHashMap<String, Integer> emojiSupportImeVersionMap = new LinkedHashMap<>();

    public static LinkedHashMap<String, Integer> stickerSupportImeVersionMap = new LinkedHashMap<>();

    public static LinkedHashMap<String, Integer> soundSupportImeVersionMap = new LinkedHashMap<>();

    static {

        themeSupportImeVersionMap.put(KIKA_PKG_NAME, 129);
        themeSupportImeVersionMap.put(PRO_PKG_NAME, 10);
        themeSupportImeVersionMap.put(IKEY_PKG_NAME, 34);
        themeSupportImeVersionMap.put(LITE_PKG_NAME, 1);


        emojiSupportImeVersionMap.put(KIKA_PKG_NAME, 78);
        emojiSupportImeVersionMap.put(PRO_PKG_NAME, 21);
        emojiSupportImeVersionMap.put(IKEY_PKG_NAME, 159);

        stickerSupportImeVersionMap.put(KIKA_PKG_NAME, 221);
        stickerSupportImeVersionMap.put(PRO_PKG_NAME, 81);
        stickerSupportImeVersionMap.put(IKEY_PKG_NAME, 131);

        soundSupportImeVersionMap.put(KIKA_PKG_NAME, 162);
        soundSupportImeVersionMap.put(PRO_PKG_NAME, 23);
        soundSupportImeVersionMap.put(IKEY_PKG_NAME, 51);
    }

    /**
     * Chooses a table by the prefix of a fixed string, and that string begins with "theme", so the
     * theme table is used: for example, the PRO package yields 10. A package absent from the
     * chosen map makes get return null, and unboxing that to int throws NullPointerException. 0 is
     * returned only when no prefix matches.
     */
    public static int getSupportVersion(String pkgName) {

        if ("themeTheme_spaceblue_kika".startsWith("theme")) {
            return themeSupportImeVersionMap.get(pkgName);
        } else if ("themeTheme_spaceblue_kika".startsWith("emoji")) {
            return emojiSupportImeVersionMap.get(pkgName);
        } else if ("themeTheme_spaceblue_kika".startsWith("sticker")) {
            return stickerSupportImeVersionMap.get(pkgName);
        } else if ("themeTheme_spaceblue_kika".startsWith("sound")) {
            return soundSupportImeVersionMap.get(pkgName);
        }

        //ERROR
        return 0;
    }
}
