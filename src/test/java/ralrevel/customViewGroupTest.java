package ralrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ralrevel.customViewGroup.customViewGroup;

@RunWith(RobolectricTestRunner.class)
public class customViewGroupTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Overlays go to the application context's window manager, so its view list is what the tests
     * count.
     */
    private final ShadowWindowManagerImpl shadowManager = Shadow.extract(
            activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));

    @Test
    public void withoutPermissionAsksForItAndAddsNoOverlay() {
        ShadowSettings.setCanDrawOverlays(false);
        // Counted first; the test checks that the call adds no view, not that there are none.
        int views = shadowManager.getViews().size();
        customViewGroup.disableStatusBar(activity);

        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), asked.intent.getDataString());
        assertEquals(customViewGroup.REQUEST_CODE, asked.requestCode);
        assertEquals(views, shadowManager.getViews().size());
    }

    @Test
    public void withPermissionAsksForNothingAndCoversTheStatusBar() {
        ShadowSettings.setCanDrawOverlays(true);
        customViewGroup.disableStatusBar(activity);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // The overlay is taken as the last view added.
        View overlay = shadowManager.getViews().get(shadowManager.getViews().size() - 1);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertTrue(overlay instanceof customViewGroup);
        // Intercepts even a null event, so every touch stops at the overlay.
        assertTrue(((customViewGroup) overlay).onInterceptTouchEvent(null));
        assertEquals(Gravity.TOP, params.gravity);
        // 40 scaled pixels, truncated: at scaledDensity 1.5 the height is 60.
        assertEquals((int) (40 * activity.getResources().getDisplayMetrics().scaledDensity), params.height);
    }
}
