// Stand-in for the device's input dispatcher, which Robolectric leaves out: the events injected through
// InputManagerGlobal are kept to be read.
package ralrevel.stubs;

import android.hardware.input.InputManagerGlobal;
import android.view.InputEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(value = InputManagerGlobal.class, isInAndroidSdk = false)
public class ShadowInputDispatcher extends ShadowInputManagerGlobal {
    public static final List<InputEvent> injected = new CopyOnWriteArrayList<>();

    @Implementation
    protected boolean injectInputEvent(InputEvent event, int mode) {
        return injected.add(event);
    }
}
