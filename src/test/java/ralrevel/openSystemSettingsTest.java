package ralrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;

import ralrevel.openSystemSettings.openSystemSettings;
import ralrevel.stubs.ShadowInputDispatcher;

@RunWith(RobolectricTestRunner.class)
public class openSystemSettingsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showSystemSettingsStartsSettingsForResult() {
        openSystemSettings.showSystemSettings(activity);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_SETTINGS, started.intent.getAction());
        assertEquals(0, started.requestCode);
    }

    @Test
    public void showEthernetSettingsStartsTheEthernetScreen() {
        openSystemSettings.showEthernetSettings(activity);
        // An explicit component in the Settings app, not an intent action.
        assertEquals(new ComponentName("com.android.settings", "com.android.settings.Settings$EthernetSettingsActivity"),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void restartAppHandsTheLauncherToPhoenix() {
        openSystemSettings.restartApp(activity);
        Intent phoenix = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jakewharton.processphoenix.PhoenixActivity", phoenix.getComponent().getClassName());
        // ProcessPhoenix's activity gets the intents to start after the restart in this extra; the
        // first is the Qt launcher activity.
        Intent launcher = phoenix.<Intent>getParcelableArrayListExtra("phoenix_restart_intents").get(0);
        assertEquals("org.qtproject.qt5.android.bindings.QtActivity", launcher.getComponent().getClassName());
    }

    @Test
    public void updateApkLogsAndOpensTheInstaller() {
        openSystemSettings.updateApk(activity, "/sdcard/ralrevel.apk");
        // Logged under the tag ralrevel, with the path after the prefix.
        assertEquals("Update file: /sdcard/ralrevel.apk", ShadowLog.getLogsForTag("ralrevel").get(0).msg);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // A file URI built from the path, with the APK MIME type so an installer handles it.
        assertEquals(Uri.fromFile(new File("/sdcard/ralrevel.apk")), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void simulateKeyInjectsDownAndUpOffTheUiThreadOnly() throws Exception {
        ShadowInputDispatcher.injected.clear();
        // Called on the test's main thread, it injects nothing.
        openSystemSettings.simulateKey(KeyEvent.KEYCODE_ENTER);
        assertTrue(ShadowInputDispatcher.injected.isEmpty());

        // From any other thread it injects a key down and then a key up for the given code.
        Thread caller = new Thread(() -> openSystemSettings.simulateKey(KeyEvent.KEYCODE_ENTER));
        caller.start();
        // Joined so both events are recorded before the list is read.
        caller.join();
        assertEquals(2, ShadowInputDispatcher.injected.size());
        KeyEvent down = (KeyEvent) ShadowInputDispatcher.injected.get(0);
        KeyEvent up = (KeyEvent) ShadowInputDispatcher.injected.get(1);
        assertEquals(KeyEvent.ACTION_DOWN, down.getAction());
        assertEquals(KeyEvent.ACTION_UP, up.getAction());
        assertEquals(KeyEvent.KEYCODE_ENTER, up.getKeyCode());
    }

    @Test
    public void setScreenBrightnessSetsBrightnessAndKeepsScreenOnOrNot() {
        openSystemSettings.setScreenBrightness(activity, 0.3f, true);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        assertEquals(0.3f, params.screenBrightness, 0f);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // A second call with false has to clear the flag the first one set.
        openSystemSettings.setScreenBrightness(activity, 0.8f, false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void clearPreferredActivitiesForgetsTheDefaultHome() {
        PackageManager packageManager = activity.getPackageManager();
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // Makes the Qt activity the preferred home so there is something to clear.
        packageManager.addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null,
                new ComponentName(activity, "org.qtproject.qt5.android.bindings.QtActivity"));

        openSystemSettings.clearPreferredActivities(activity);
        // Counts preferred activities left for this package; none must remain.
        assertEquals(0, packageManager.getPreferredActivities(new ArrayList<>(), new ArrayList<>(), activity.getPackageName()));
    }
}
