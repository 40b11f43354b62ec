/*
 * Base for checked decoding failures that skip stack-trace capture, with a flag for whether a test
 * class path property is set.
 */
package scan.core;

public abstract class ReaderException extends Exception
{
    /**
     * True only when that system property exists as this class loads.
     */
    public static final boolean isTestRun = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

    public ReaderException()
    {
    }

    public ReaderException(Throwable cause)
    {
        super(cause);
    }

    // Skips capturing the stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace()
    {
        return null;
    }
}
