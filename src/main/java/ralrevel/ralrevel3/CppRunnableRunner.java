/*
 * Declares the native entry points used to run callbacks and write log messages.
 */
package ralrevel.ralrevel3;

class CppRunnableRunner {
    public static native void nativeRun(int[] fp, int[] ud);
    public static native void nativeLog(String msg, int lvl);

}
