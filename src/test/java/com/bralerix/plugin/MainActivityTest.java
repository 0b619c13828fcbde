/*
 * Launches MainActivity through Robolectric and reads back the single TextView it shows. With
 * nothing installed, the text names NotInstalledState and PRO, so PRO must be the first map key in
 * sorted order. A tap then opens the Play link. A ready keyboard gets no tap handler.
 */
package com.bralerix.plugin;

import static com.bralerix.plugin.TestDevice.PRO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static TextView launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setContentView puts the TextView as the only child of the content frame.
        return (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void nothingInstalledTapOpensGooglePlay() {
        TextView text = launch();
        assertEquals("NotInstalledState " + PRO, text.getText().toString());
        text.performClick();
        // The Play link's id query parameter carries the package name.
        assertEquals(PRO, TestDevice.nextStartedActivity().getData().getQueryParameter("id"));
    }

    @Test
    public void readyKeyboardTapStartsNothing() {
        TestDevice.install(PRO, 10);
        TestDevice.enableInputMethod(PRO, true);
        TextView text = launch();
        assertEquals("ThemeReadyState " + PRO, text.getText().toString());
        text.performClick();
        // performClick without a listener starts no activity.
        assertNull(TestDevice.nextStartedActivity());
    }
}
