/*
 * Builds one KeyboardInfo for each key of themeSupportImeVersionMap, gives the list to the
 * ImeStateManager singleton, asks it for one State and shows that State in a single TextView. Only
 * a NotInstalledState or LowVersionState gets a tap handler, which opens the package's Play
 * listing.
 */
package com.bralerix.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.bralerix.plugin.configs.ImeVersionConfig;
import com.bralerix.plugin.managers.ImeStateManager;
import com.bralerix.plugin.models.KeyboardInfo;
import com.bralerix.plugin.state.LowVersionState;
import com.bralerix.plugin.state.NotInstalledState;
import com.bralerix.plugin.state.State;
import com.bralerix.plugin.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the state of the supported keyboards; a tap sends the user to Google Play when the
 * keyboard is missing or too old.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<KeyboardInfo> keyboardInfos = new ArrayList<>();
        for (String pkgName : ImeVersionConfig.themeSupportImeVersionMap.keySet()) {
            keyboardInfos.add(new KeyboardInfo(pkgName));
        }
        ImeStateManager.getInstance().setKeyboardInfos(keyboardInfos);
        // getState has to come after setKeyboardInfos, because the State is chosen from the list
        // stored there.
        final State state = ImeStateManager.getInstance().getState(this);

        TextView textView = new TextView(this);
        // For an empty list the State's pkgName is null, and string concatenation prints it as
        // "null".
        textView.setText(state.getClass().getSimpleName() + " " + state.pkgName);
        if (state instanceof NotInstalledState || state instanceof LowVersionState) {
            // The lambda captures the final state, so a tap uses the package resolved in onCreate.
            textView.setOnClickListener(v -> AppUtils.gotoGooglePlay(this, state.pkgName));
        }
        setContentView(textView);
    }
}
