/* Stand-in for UltimateBar 1.x (org.zackratos:ultimatebar, not served). */
package org.zackratos.ultimatebar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours an activity's status bar.
 */
public class UltimateBar {
    private final Activity activity;

    public UltimateBar(Activity activity) {
        this.activity = activity;
    }

    /** Gives the status bar this colour (Android 5.0 and later; earlier ones keep theirs). */
    public void setColorBarForDrawer(int color) {
        // Below Android 5.0 this stub leaves the bar untouched, whereas the real library also
        // colours it on 4.4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
