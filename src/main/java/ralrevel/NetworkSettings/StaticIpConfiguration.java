package ralrevel.NetworkSettings;

import android.net.NetworkUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * Sets the hidden configuration's fields directly rather than through setters.
 */
class StaticIpConfiguration extends ReflectedClass{

    public static Class<?> classType = null;
    public static Class<?> linkAddressClassType = null;

    @Override
    public Class<?> getClassType(){
        return classType;
    }

    static {
        try {
            classType = Class.forName("android.net.StaticIpConfiguration");
            linkAddressClassType = Class.forName("android.net.LinkAddress");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public StaticIpConfiguration(Object instance) {
        super(instance);
    }

    public void setIpAddress(String address, String netmask){
        try {
            InetAddress inetAddress = InetAddress.getByName(address);
            int cidr = NetworkUtils.netmaskToPrefixLength((Inet4Address) InetAddress.getByName(netmask));

            Constructor<?> linkAddressConstructor = linkAddressClassType.getDeclaredConstructor(InetAddress.class,Integer.TYPE);
            // Field.set runs without setAccessible, so this relies on the field being public.
            Field ipAddressField = classType.getDeclaredField("ipAddress");
            ipAddressField.set(instance,linkAddressConstructor.newInstance(inetAddress,cidr));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setGateway(String gatewayAddress){
        try {
            InetAddress gatewayInetAddress = InetAddress.getByName(gatewayAddress);
            Field gatewayField =classType.getDeclaredField("gateway");
            gatewayField.set(instance,gatewayInetAddress);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setDnsServers(String dns0Address,String dns1Address){
        try {
            ArrayList<InetAddress> dnsServerList = new ArrayList<>();

            dnsServerList.add(InetAddress.getByName(dns0Address));
            // The second server is optional and is skipped when null or empty. The first is always
            // added.
            if(dns1Address != null && !dns1Address.isEmpty())
                dnsServerList.add(InetAddress.getByName(dns1Address));
            Field dnsField = classType.getDeclaredField("dnsServers");
            // The whole list is replaced, so earlier servers are dropped.
            dnsField.set(instance,dnsServerList);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
