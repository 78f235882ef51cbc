package ralrevel.NetworkSettings;

import java.lang.reflect.Method;

/**
 * Wraps the hidden platform ethernet manager through reflection. If the class lookup below fails,
 * classType stays null and every method here fails inside its own try.
 */
class EthernetManager extends ReflectedClass{

    public static Class<?> classType = null;

    @Override
    public Class<?> getClassType(){
        return classType;
    }

    static {
        try {
            // A failed lookup is only printed. Each method then prints the trace and either
            // returns null or does nothing.
            classType = Class.forName("android.net.ethernet.EthernetManager");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public EthernetManager(Object instance) {
        super(instance);
    }

    /**
     * Returns null on any reflection failure, not an empty configuration.
     */
    public IpConfiguration getConfiguration(){
        try {
            Method getConfiguration = classType.getMethod("getConfiguration");
            getConfiguration.setAccessible(true);
            return new IpConfiguration(getConfiguration.invoke(instance));
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public void setConfiguration(IpConfiguration config){
        try {
            Method setConfiguration = classType.getMethod("setConfiguration",IpConfiguration.classType);
            setConfiguration.setAccessible(true);
            setConfiguration.invoke(instance,config.instance);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setEthernetEnabled(boolean enabled){
        try {
            Method setEthernetEnabled = classType.getMethod("setEthernetEnabled",Boolean.TYPE);
            setEthernetEnabled.setAccessible(true);
            setEthernetEnabled.invoke(instance,enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the class or its static getInstance cannot be reached.
     */
    static EthernetManager getInstance(){
        try {
            Method getInstance = classType.getMethod("getInstance");
            getInstance.setAccessible(true);
            return new EthernetManager(getInstance.invoke(null));
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
