package ralrevel.NetworkSettings;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Base for wrappers around a platform object reached only by reflection. Subclasses return the
 * resolved class, which is null if the lookup failed.
 */
abstract class ReflectedClass {

    public Object instance;

    public abstract Class<?> getClassType();

    protected ReflectedClass(Object instance){
        this.instance = instance;
    }

    @Override
    public String toString(){
        String out = getClassType().getName() + "::";

        try{
            // With no instance, this yields something like
            // "android.net.StaticIpConfiguration::null".
            if (instance == null) return out + "null";

            Method m = getClassType().getMethod("toString");
            m.setAccessible(true);

            out += m.invoke(instance);

            return out;
        } catch (Exception e){
            e.printStackTrace();

            return out + "ERROR";
        }
    }

    /**
     * Prints the class's declared members to stdout. Only declared members appear, not inherited
     * ones.
     */
    public void printClassInfo(){
        printClassInfo(getClassType());
    }

    public static void printClassInfo(Class<?> type){
        System.out.println("------------ " + type.getName() + " ----------");

        System.out.println("Methods:::");

        for(Method m : type.getDeclaredMethods()){
            System.out.println(m.getName() + ": " + m.toGenericString());
        }

        System.out.println("Fields:::");

        for(Field f : type.getDeclaredFields()){
            System.out.println(f.getName() + ": " + f.toGenericString());
        }

        System.out.println("Constructors:::");

        for(Constructor c : type.getDeclaredConstructors()){
            System.out.println(c.getName() + ": " + c.toGenericString());
        }

    }
}
