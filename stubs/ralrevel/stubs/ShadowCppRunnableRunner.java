// Stand-in for the natives of CppRunnableRunner that the app's C++ half registers when Qt starts it:
// a log line goes on to android.util.Log at its level; a run is kept, as no C++ function can be called here.
package ralrevel.stubs;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "ralrevel.ralrevel3.CppRunnableRunner")
public class ShadowCppRunnableRunner {
    public static int[] funPtr;
    public static int[] userData;

    @Implementation
    protected static void nativeRun(int[] fp, int[] ud) {
        funPtr = fp;
        userData = ud;
    }

    @Implementation
    protected static void nativeLog(String msg, int lvl) {
        Log.println(lvl, "ralrevel", msg);
    }
}
