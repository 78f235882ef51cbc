package ralrevel.NetworkSettings;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public class NetworkSettings {

    /**
     * Changes the Ethernet configuration
     *
     * @param isStatic Whether to use a static configuration instead of DHCP
     * @param ipAddress Must be formatted as "xx.xx.xx.xx"
     * @param netmask Must be formatted as "xx.xx.xx.xx"
     * @param gateway Must be formatted as "xx.xx.xx.xx"
     * @param dns1 First DNS. Must be formatted as "xx.xx.xx.xx"
     * @param dns2 Second DNS. Must be formatted as "xx.xx.xx.xx"
     */
    public static void setEthernetSettings(Activity activity,boolean isStatic, String ipAddress, String netmask, String gateway, String dns1, String dns2){
        // If either wrapper returns null, the next call on it throws NullPointerException out of
        // this method.
        EthernetManager em = EthernetManager.getInstance();
        IpConfiguration ipConfiguration = em.getConfiguration();

        if(isStatic){

            // The assignment switches first. The static values are filled in afterwards, and both
            // are written back together by setConfiguration below.
            ipConfiguration.setIpAssignment("STATIC");

            // This may be a freshly built, empty configuration if none existed.
            StaticIpConfiguration staticIPConfiguration =  ipConfiguration.getStaticIpConfiguration();

            System.out.println(staticIPConfiguration.toString());

            staticIPConfiguration.setIpAddress(ipAddress,netmask);
            staticIPConfiguration.setGateway(gateway);
            // dns2 may be null or empty, which sets a single DNS server.
            staticIPConfiguration.setDnsServers(dns1,dns2);

            ipConfiguration.setStaticIpConfiguration(staticIPConfiguration);

        } else {
            ipConfiguration.setIpAssignment("DHCP");
        }

        // The edits above act on the wrapped object. Nothing reaches the ethernet manager until
        // this call.
        em.setConfiguration(ipConfiguration);

        // The interface is cycled off, then on. Keep this order so ethernet ends up enabled.
        em.setEthernetEnabled(false);
        em.setEthernetEnabled(true);
    }

    public static boolean isStatic(Context context){
        try{
            // Any failure in the chain, including a null, is reported as not static.
            return "STATIC".equals(EthernetManager.getInstance().getConfiguration().ipAssignment());

        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The request stays registered. Each time a Wi-Fi network becomes available, the whole process
     * is rebound to it, so later sockets use Wi-Fi.
     */
    public static void bindToWifi(final Context context){

        final ConnectivityManager connection_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkRequest.Builder request = new NetworkRequest.Builder();
        request.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

        connection_manager.requestNetwork(request.build(), new ConnectivityManager.NetworkCallback()
        {
            @Override
            public void onAvailable(Network network)
            {
                try {
                    connection_manager.bindProcessToNetwork(network);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
