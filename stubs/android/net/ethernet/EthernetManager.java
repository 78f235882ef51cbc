// Stand-in for the kiosk firmware's android.net.ethernet.EthernetManager, a device class that Android's
// own framework lacks: keeps the Ethernet configuration and each switch of Ethernet on or off in memory.
package android.net.ethernet;

import android.net.IpConfiguration;

import java.util.ArrayList;
import java.util.List;

public class EthernetManager {
    private static final EthernetManager instance = new EthernetManager();

    private IpConfiguration configuration = new IpConfiguration();
    public final List<Boolean> switches = new ArrayList<>();

    public static EthernetManager getInstance() {
        return instance;
    }

    public IpConfiguration getConfiguration() {
        return new IpConfiguration(configuration);
    }

    public void setConfiguration(IpConfiguration config) {
        configuration = new IpConfiguration(config);
    }

    public void setEthernetEnabled(boolean enabled) {
        switches.add(enabled);
    }
}
