/*
 * Checks which State ImeStateManager.getState derives from the keyboard list and from the device.
 * The keyboards are handled in KeyboardInfo order. An empty or null list gives EmptyState.
 * Otherwise, the first installed keyboard in that order decides the state: first its version, then
 * whether it is the current input method. If none of the keyboards is installed, NotInstalledState
 * names the first package in the list.
 */
package com.bralerix.plugin;

import static com.bralerix.plugin.TestDevice.IKEY;
import static com.bralerix.plugin.TestDevice.KIKA;
import static com.bralerix.plugin.TestDevice.PRO;
import static org.junit.Assert.assertEquals;

import com.bralerix.plugin.managers.ImeStateManager;
import com.bralerix.plugin.models.KeyboardInfo;
import com.bralerix.plugin.state.EmptyState;
import com.bralerix.plugin.state.InactiveState;
import com.bralerix.plugin.state.LowVersionState;
import com.bralerix.plugin.state.NotInstalledState;
import com.bralerix.plugin.state.State;
import com.bralerix.plugin.state.ThemeReadyState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImeStateManagerTest {

    /**
     * Builds the list in the given order and lets getState do any sorting, so the expected package
     * shows the order getState applies.
     */
    private static void assertState(Class<? extends State> expected, String pkgName, String... keyboards) {
        List<KeyboardInfo> infos = new ArrayList<>();
        for (String keyboard : keyboards) {
            infos.add(new KeyboardInfo(keyboard));
        }
        ImeStateManager.getInstance().setKeyboardInfos(infos);
        State state = ImeStateManager.getInstance().getState(TestDevice.context());
        assertEquals(expected, state.getClass());
        assertEquals(pkgName, state.pkgName);
    }

    @Test
    public void nullOrEmptyListIsEmptyState() {
        // A null list and an empty one, built by assertState with no keyboards, both give
        // EmptyState, the latter with a null pkgName.
        ImeStateManager.getInstance().setKeyboardInfos(null);
        assertEquals(EmptyState.class, ImeStateManager.getInstance().getState(TestDevice.context()).getClass());
        assertState(EmptyState.class, null);
    }

    @Test
    public void nothingInstalledNamesFirstInSortedOrder() {
        // KIKA is passed first, yet PRO is named, because "com.emoji.coolkeyboard" compares below
        // "com.qisiemoji.inputmethod" ('e' before 'q').
        assertState(NotInstalledState.class, PRO, KIKA, PRO);
    }

    @Test
    public void versionThenCurrentInputMethodDecideState() {
        TestDevice.install(IKEY, 33);
        // For IKEY, version 33 counts as too low and 34 is enough. Once the version passes, being
        // only enabled gives InactiveState, and being the default gives ThemeReadyState.
        assertState(LowVersionState.class, IKEY, KIKA, IKEY);
        TestDevice.install(IKEY, 34);
        TestDevice.enableInputMethod(IKEY, false);
        assertState(InactiveState.class, IKEY, KIKA, IKEY);
        TestDevice.enableInputMethod(IKEY, true);
        assertState(ThemeReadyState.class, IKEY, KIKA, IKEY);
    }

    @Test
    public void firstInstalledInSortedOrderIsPicked() {
        TestDevice.install(KIKA, 129);
        TestDevice.install(IKEY, 1);
        // KIKA has a high version, but IKEY sorts first and is installed, so its version 1 decides
        // the result.
        assertState(LowVersionState.class, IKEY, KIKA, IKEY);
    }
}
