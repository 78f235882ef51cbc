package ralrevel.NetworkSettings;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

@SuppressWarnings("unchecked")
class IpConfiguration extends ReflectedClass {

    public static Class<? extends Enum> ipAssignmentEnumClass = null;
    public static Class<?> classType = null;

    @Override
    public Class<?> getClassType(){
        return classType;
    }

    static {
        try {
            // This unchecked cast is what lets Enum.valueOf build the argument for
            // setIpAssignment.
            ipAssignmentEnumClass = (Class<? extends Enum>) Class.forName("android.net.IpConfiguration$IpAssignment");
            classType = Class.forName("android.net.IpConfiguration");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    IpConfiguration(Object instance) {
        super(instance);
    }

    public void setIpAssignment(String newIpAssignment){
        try {
            Method setIpAssignment = classType.getMethod("setIpAssignment",ipAssignmentEnumClass);
            setIpAssignment.setAccessible(true);
            // Enum.valueOf throws for a null or unknown constant name. It is caught here, so the
            // current assignment stays unchanged.
            setIpAssignment.invoke(instance,Enum.valueOf(ipAssignmentEnumClass,newIpAssignment));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns "" on failure. That never equals "STATIC", so callers read a failure as not static.
     */
    public String ipAssignment() {
        try {
            Method getIpAssignment = classType.getMethod("getIpAssignment");
            getIpAssignment.setAccessible(true);
            return getIpAssignment.invoke(instance).toString();
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null on failure, never a wrapper around null.
     */
    public StaticIpConfiguration getStaticIpConfiguration(){
        try {
            Method getStaticIpConfiguration = classType.getMethod("getStaticIpConfiguration");
            getStaticIpConfiguration.setAccessible(true);
            Object staticIp = getStaticIpConfiguration.invoke(instance);

            // When nothing is set yet, an empty configuration is built so callers can fill it in.
            // It is attached only by setStaticIpConfiguration.
            if(staticIp == null) {
                Constructor<?> staticIpConstructor = StaticIpConfiguration.classType.getDeclaredConstructor();
                staticIp = staticIpConstructor.newInstance();
            }

            return new StaticIpConfiguration(staticIp);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public void setStaticIpConfiguration(StaticIpConfiguration staticIpConfig){
        try {
            Method setStaticIpConfiguration = classType.getMethod("setStaticIpConfiguration",StaticIpConfiguration.classType);
            setStaticIpConfiguration.setAccessible(true);
            setStaticIpConfiguration.invoke(instance,staticIpConfig.instance);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
