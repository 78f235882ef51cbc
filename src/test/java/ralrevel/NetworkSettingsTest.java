package ralrevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import ralrevel.NetworkSettings.NetworkSettings;

@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bindToWifiBindsTheProcessToTheNetworkThatComesUp() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkSettings.bindToWifi(activity);

        Network wifi = ShadowNetwork.newInstance(7);
        shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(wifi);
        assertEquals(wifi, connectivity.getBoundNetworkForProcess());
    }
}
