/*
 * Static helpers send log text and exception stack traces to the native log, ask the media scanner
 * to index a newly written file, and open an activity's options menu on extra-large screens by
 * briefly reporting a large layout.
 */
package ralrevel.ralrevel3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ralrevelUtils {
    public static String exceptionToString(Exception ex) {
        StringWriter write = new StringWriter();
        ex.printStackTrace(new PrintWriter(write));
        return write.toString();
    }


    public static void log(String message) {
        // default level
        log(message, 2);
    }
    public static void log(String message, int level) {
        CppRunnableRunner.nativeLog(message, level);
    }

    public static void logException(Exception ex) {
        log(exceptionToString(ex), 4);
    }

    public static void notifyCreatedFile(Context ctx, String fileName) {
        String[] files = new String[1];
        files[0] = fileName;
        // A single-entry array is passed, null MIME types let the scanner infer the type from the
        // file extension, and the completion callback does nothing.
        MediaScannerConnection.scanFile(ctx, files, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri)  {
            }
        });
    }

    public void openOptionsMenu(Activity activity, Context context) {
        boolean isTablet = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Configuration config = activity.getResources().getConfiguration();
            // The check only runs on API 11 and later, so earlier versions are treated as
            // non-tablet.
            isTablet = ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) > 0);
        }

        // temporarily report a smaller screen size so the options menu can be opened
        int originalScreenLayout = -1;
        if (isTablet) {
            Configuration config = context.getResources().getConfiguration();
            originalScreenLayout = config.screenLayout;
            // For an xlarge layout, the size bits go from 4 to 0 and then to 3, so the menu sees a
            // large screen.
            config.screenLayout &= ~Configuration.SCREENLAYOUT_SIZE_XLARGE;
            config.screenLayout |= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        activity.openOptionsMenu();
        if (isTablet) {
            Configuration config = context.getResources().getConfiguration();
            // Restores the saved layout so that later reads of this configuration see the real
            // screen size.
            config.screenLayout = originalScreenLayout;
        }
    }
}
