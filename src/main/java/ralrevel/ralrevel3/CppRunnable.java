/*
 * Wraps a pair of int arrays so that running it hands them to native code.
 */
package ralrevel.ralrevel3;

public class CppRunnable implements Runnable {
    private int[] m_funPtr = null;
    private int[] m_userData = null;

    public CppRunnable(int [] fp, int [] ud) {
        m_funPtr = fp;
        m_userData = ud;
    }

    @Override
    public void run() {
        CppRunnableRunner.nativeRun(m_funPtr, m_userData);
    }
}
