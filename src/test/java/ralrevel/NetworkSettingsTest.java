package ralrevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.IpConfiguration;
import android.net.IpConfiguration.IpAssignment;
import android.net.LinkAddress;
import android.net.Network;
import android.net.StaticIpConfiguration;
import android.net.ethernet.EthernetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

import java.net.InetAddress;
import java.util.List;

import ralrevel.NetworkSettings.NetworkSettings;

@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The stub keeps one static instance, so its state carries over between tests.
     */
    private final EthernetManager ethernet = EthernetManager.getInstance();

    @Test
    public void staticSetUpReachesTheFirmwareAndRestartsEthernet() throws Exception {
        // Emptied first so the switch list holds only what this call records.
        ethernet.switches.clear();
        NetworkSettings.setEthernetSettings(activity, true, "192.0.2.20", "255.255.255.0", "192.0.2.1", "192.0.2.53", "192.0.2.54");

        StaticIpConfiguration config = ethernet.getConfiguration().getStaticIpConfiguration();
        assertEquals(IpAssignment.STATIC, ethernet.getConfiguration().getIpAssignment());
        assertEquals(new LinkAddress(InetAddress.getByName("192.0.2.20"), 24), config.ipAddress);
        assertEquals(InetAddress.getByName("192.0.2.1"), config.gateway);
        assertEquals(List.of(InetAddress.getByName("192.0.2.53"), InetAddress.getByName("192.0.2.54")), config.dnsServers);
        // Ethernet is switched off and then on again, in that order, to apply the settings.
        assertEquals(List.of(false, true), ethernet.switches);
        assertTrue(NetworkSettings.isStatic(activity));
    }

    @Test
    public void emptySecondDnsGivesOneThenDhcpIsNotStatic() throws Exception {
        // An empty second DNS is left out rather than parsed.
        NetworkSettings.setEthernetSettings(activity, true, "192.0.2.20", "255.255.255.0", "192.0.2.1", "192.0.2.53", "");
        IpConfiguration config = ethernet.getConfiguration();
        assertEquals(List.of(InetAddress.getByName("192.0.2.53")), config.getStaticIpConfiguration().dnsServers);

        // With static off, the address arguments may all be null.
        NetworkSettings.setEthernetSettings(activity, false, null, null, null, null, null);
        assertEquals(IpAssignment.DHCP, ethernet.getConfiguration().getIpAssignment());
        assertFalse(NetworkSettings.isStatic(activity));
    }

    @Test
    public void bindToWifiBindsTheProcessToTheNetworkThatComesUp() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkSettings.bindToWifi(activity);

        Network wifi = ShadowNetwork.newInstance(7);
        // No network comes up by itself here, so the callback bindToWifi registered is fired by
        // hand.
        shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(wifi);
        assertEquals(wifi, connectivity.getBoundNetworkForProcess());
    }
}
