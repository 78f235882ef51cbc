package ralrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.util.List;

import ralrevel.ralrevel3.CppRunnable;
import ralrevel.ralrevel3.ralrevelUtils;
import ralrevel.stubs.ShadowCppRunnableRunner;

@RunWith(RobolectricTestRunner.class)
public class ralrevelUtilsTest {
    /**
     * Keeps the screen size bucket seen inside onMenuOpened.
     */
    public static class MenuActivity extends Activity {
        int screenSizeWhenOpened = -1;

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            screenSizeWhenOpened = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return super.onMenuOpened(featureId, menu);
        }
    }

    private final MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();

    @Test
    public void logReachesCppAtItsLevelAndExceptionsWithTheirStackTrace() {
        ralrevelUtils.log("started");
        ralrevelUtils.log("careful", 5);
        ralrevelUtils.logException(new IllegalStateException("broken"));

        // Lines arrive through the stub's nativeLog under the tag ralrevel.
        List<LogItem> logs = ShadowLog.getLogsForTag("ralrevel");
        // Without a level, log uses 2 (Log.VERBOSE); an explicit 5 (Log.WARN) passes through;
        // exceptions go at 4 (Log.INFO).
        assertEquals(2, logs.get(0).type);
        assertEquals("started", logs.get(0).msg);
        assertEquals(5, logs.get(1).type);
        assertEquals(4, logs.get(2).type);
        // The message is the stack trace: toString, then a tab-indented frame from this test.
        assertTrue(logs.get(2).msg.startsWith("java.lang.IllegalStateException: broken\n\tat ralrevel.ralrevelUtilsTest."));
    }

    @Test
    public void notifyCreatedFileScansThePath() {
        ralrevelUtils.notifyCreatedFile(activity, "/sdcard/report.pdf");
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/report.pdf"));
    }

    @Test
    public void openOptionsMenuOpensTheMenu() {
        new ralrevelUtils().openOptionsMenu(activity, activity);
        assertEquals(Configuration.SCREENLAYOUT_SIZE_NORMAL, activity.screenSizeWhenOpened);
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void openOptionsMenuOnTabletsReportsLargeOnlyDuringTheCall() {
        // On xlarge screens the size reads as large during the call and goes back to xlarge after.
        new ralrevelUtils().openOptionsMenu(activity, activity);
        assertEquals(Configuration.SCREENLAYOUT_SIZE_LARGE, activity.screenSizeWhenOpened);
        assertEquals(Configuration.SCREENLAYOUT_SIZE_XLARGE,
                activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
    }

    @Test
    public void cppRunnableHandsItsOwnPointersToCpp() {
        int[] function = {1};
        int[] userData = {2};
        // On the UI thread runOnUiThread runs the action at once, so the stub already has its
        // arguments.
        activity.runOnUiThread(new CppRunnable(function, userData));
        // Same arrays, not copies.
        assertSame(function, ShadowCppRunnableRunner.funPtr);
        assertSame(userData, ShadowCppRunnableRunner.userData);
    }
}
