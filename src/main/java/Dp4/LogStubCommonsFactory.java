/*
 * Adapts LogStub to Apache Commons Logging. getLog wraps LogFactory.getLog(name) in a
 * CommonsLogStub, which maps integer severities to commons levels: -2 and below trace, -1 debug, 0
 * info, 1 warn, 2 error, anything higher fatal. The constructor touches LogFactory once, so a
 * missing library fails at construction, where LogStub.createDefault catches the error.
 */
package Dp4;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogStubCommonsFactory implements LogStubFactory {

    /**
     * Caches the class object across constructions so that the forName lookup runs only once.
     */
    static java.lang.Class cachedClass;
    public LogStubCommonsFactory(){
        // check if commons has been successful loaded. throws NoClassDefFoundError if not.
        java.lang.Class cls = cachedClass;
        if (cls == null) {
            try {
                cls = Class.forName("Dp4.LogStubCommonsFactory");
            }
            catch(java.lang.ClassNotFoundException ex) {
                throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
            cachedClass = cls;
        }
        // Touches LogFactory here so that a missing commons-logging jar throws
        // NoClassDefFoundError now, not at the first log call.
        LogFactory.getLog(cls);
    }

    public LogStub getLog(String name){
        return new CommonsLogStub(LogFactory.getLog(name));
    }

    static class CommonsLogStub extends LogStub {
        private final Log log;

        public CommonsLogStub(Log log) {
            this.log = log;
        }

        public boolean isLogEnabled(int severity) {
            // Math.max clamps low values: -5 becomes -2 and maps to trace, while 7 falls to the
            // default and maps to fatal.
            switch (Math.max(severity, -2)) {
                case -2:
                    return log.isTraceEnabled();
                case -1:
                    return log.isDebugEnabled();
                case 0:
                    return log.isInfoEnabled();
                case 1:
                    return log.isWarnEnabled();
                case 2:
                    return log.isErrorEnabled();
                default:
                    return log.isFatalEnabled();
            }
        }

        public void log(int severity, String msg, Throwable ex){
            // Uses the same severity mapping as isLogEnabled, so a check and the log call that
            // follows it agree.
            switch (Math.max(severity, -2)) {
                case -2:
                    log.trace(msg, ex);
                    break;
                case -1:
                    log.debug(msg, ex);
                    break;
                case 0:
                    log.info(msg, ex);
                    break;
                case 1:
                    log.warn(msg, ex);
                    break;
                case 2:
                    log.error(msg, ex);
                    break;
                default:
                    log.fatal(msg, ex);
                    break;
            }
        }
        public void log(int severity, String msg){
            switch (Math.max(severity, -2)) {
                case -2:
                    log.trace(msg);
                    break;
                case -1:
                    log.debug(msg);
                    break;
                case 0:
                    log.info(msg);
                    break;
                case 1:
                    log.warn(msg);
                    break;
                case 2:
                    log.error(msg);
                    break;
                default:
                    log.fatal(msg);
                    break;
            }

        }
    }
}
