/*
 * Adapts the program's integer-severity LogStub to Apache Commons Logging. The factory wraps the
 * Commons Log looked up by class name, and each stub maps severities -1 to 3 onto debug, info,
 * warn, error and fatal.
 */
package Dp4;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 LogStubFactory backed by Apache Commons Logging
*/
public class CommonsLogStubFactory extends Object implements LogStubFactory
{
	public LogStub getLog(String className) {
	    // A new stub object is made on every call, around the Log that LogFactory returns for the
	    // name.
	    return new CommonsLogStub(LogFactory.getLog(className));
    }

    /**
     * simple implementatation of {@link LogStub}
     *
     */
    public class CommonsLogStub extends LogStub
    {
    	private final Log log;
    	
        public CommonsLogStub(Log log)
        {
            this.log = log;
        }

        public boolean isLogEnabled(int severity)
        {
            // Severities above 3 are clamped to fatal, so 7 checks isFatalEnabled. Values below
            // -1, such as -2, match no case and fall through to trace.
            if (severity > 3) severity = 3;
            switch (severity) {
                case -1 :
                    return log.isDebugEnabled();
                case 0 :
                    return log.isInfoEnabled();
                case 1 :
                    return log.isWarnEnabled();
                case 2 :
                    return log.isErrorEnabled();
                case 3 :
                    return log.isFatalEnabled();
            }
            return log.isTraceEnabled();
        }

        public void log(int severity, String msg)
        {
            // Uses the same mapping as isLogEnabled: a message at severity 5 goes to fatal, and
            // one at -3 goes to trace.
            if (severity > 3) severity = 3;
            switch (severity) {
                case -1 :
                    log.debug(msg);
                    break;
                case 0 :
                    log.info(msg);
                    break;
                case 1 :
                    log.warn(msg);
                    break;
                case 2 :
                    log.error(msg);
                    break;
                case 3 :
                    log.fatal(msg);
                    break;
                default:
                    log.trace(msg);
            }
        }

        public void log(int severity, String msg, Throwable ex)
        {
            // Passes the throwable along with the message, at the same level the two-argument log
            // would use.
            if (severity > 3) severity = 3;
            switch (severity) {
                case -1 :
                    log.debug(msg, ex);
                    break;
                case 0 :
                    log.info(msg, ex);
                    break;
                case 1 :
                    log.warn(msg, ex);
                    break;
                case 2 :
                    log.error(msg, ex);
                    break;
                case 3 :
                    log.fatal(msg, ex);
                    break;
                default:
                    log.trace(msg, ex);
            }
        }
    }
}
