package ralrevel.openSystemSettings;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.jakewharton.processphoenix.ProcessPhoenix;

import java.io.File;

import ralrevel.ralrevel3.ralrevelUtils;

public class openSystemSettings {

    public static void showSystemSettings(Activity activity){
       // Request code 0. Any result comes back to the activity's onActivityResult.
       activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS),0);
    }

    public static void showEthernetSettings(Activity activity){
        Intent setting_intent = new Intent();
        // The target activity is named by hard-coded package and class. If it is absent,
        // startActivity throws, and nothing here catches that.
        setting_intent.setComponent(new ComponentName("com.android.settings","com.android.settings.Settings$EthernetSettingsActivity"));
        activity.startActivity(setting_intent);
    }

    public static void restartApp(Activity activity){
        // Restarts the whole application process. Any state held in memory is lost.
        ProcessPhoenix.triggerRebirth(activity);
    }

    public static void updateApk(Activity activity,String path) {
        try {
            Intent install_intent = new Intent(Intent.ACTION_VIEW);
            // path should be an absolute file path. Any failure is only logged.
            install_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            ralrevelUtils.log("Update file: " + new File(path));

            // The package archive MIME type routes this intent to an installer.
            install_intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");

            activity.startActivity(install_intent);

        } catch (Exception e) {
            ralrevelUtils.logException(e);
        }
    }

    public static void simulateKey(int keyCode) {
        try {
            // simulate a physical key press
            Instrumentation i = new Instrumentation();
            // This blocks until the key event is handled. Instrumentation refuses sync calls from
            // the main thread, and that failure is caught here.
            i.sendKeyDownUpSync(keyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setScreenBrightness(Activity activity,float brightness, boolean keepScreenOn) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // The flag is set or cleared explicitly each time, so an earlier call's choice does not
        // persist.
        if (keepScreenOn)
            params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        else
            params.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        // Ranges 0 to 1. A negative value falls back to the user's brightness preference.
        params.screenBrightness = brightness;
        window.setAttributes(params);
    }

    public static void clearPreferredActivities(Context context){
        context.getPackageManager().clearPackagePreferredActivities(context.getPackageName());
    }

}
