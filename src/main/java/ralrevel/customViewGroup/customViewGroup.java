package ralrevel.customViewGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Empty view group. Intercepting every touch keeps touches on its area from reaching anything
 * beneath it.
 */
public class customViewGroup extends ViewGroup {

    public customViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * This is the request code of the overlay permission screen, for matching its result in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = -1010101;

    /**
     * Opens the permission screen only while overlay drawing is not yet allowed.
     */
    public static void checkDrawOverlayPermission(Activity activity) {
        if (!Settings.canDrawOverlays(activity)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public static void disableStatusBar(Activity mainActivity) {
        // Covers the status bar with an overlay view that swallows all touches

        checkDrawOverlayPermission(mainActivity);
        if (!Settings.canDrawOverlays(mainActivity)) {
            return; // no overlay until the permission is granted and this is called again
        }

        WindowManager manager = (WindowManager) mainActivity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        localLayoutParams.gravity = Gravity.TOP;
        // Not focusable, so key input stays with the activity. Not touch modal, so touches outside
        // the strip pass to windows below.
        localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |

                // Draws over status bar
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 40 scaled pixels, e.g. a scaledDensity of 2.0 gives an 80 px strip.
        localLayoutParams.height = (int) (40 * mainActivity.getResources().getDisplayMetrics().scaledDensity);
        localLayoutParams.format = PixelFormat.TRANSLUCENT;

        // Each successful call adds another overlay, and nothing here removes it.
        customViewGroup view = new customViewGroup(mainActivity);

        manager.addView(view, localLayoutParams);
    }
}
