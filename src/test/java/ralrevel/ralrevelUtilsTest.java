package ralrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import ralrevel.ralrevel3.ralrevelUtils;

@RunWith(RobolectricTestRunner.class)
public class ralrevelUtilsTest {
    public static class MenuActivity extends Activity {
        int screenSizeWhenOpened = -1;

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            screenSizeWhenOpened = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return super.onMenuOpened(featureId, menu);
        }
    }

    private final MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();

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
        new ralrevelUtils().openOptionsMenu(activity, activity);
        assertEquals(Configuration.SCREENLAYOUT_SIZE_LARGE, activity.screenSizeWhenOpened);
        assertEquals(Configuration.SCREENLAYOUT_SIZE_XLARGE,
                activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
    }

}
