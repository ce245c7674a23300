/* Stand-in for the platform's log: prints to standard error. */
package kd.bos.logging;

public class Log {
    public void info(String message, Object... args) {
        System.err.println(message + " " + java.util.Arrays.toString(args));
    }

    public void error(String message, Throwable e) {
        System.err.println(message + " " + e);
    }
}
