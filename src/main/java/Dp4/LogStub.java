/*
 * Hands out loggers from a settable factory. When none was set, the first getLog loads
 * LogStubCommonsFactory by reflection. If that class, or a class it needs, cannot be loaded or
 * instantiated, getLog falls back to a factory whose loggers discard every message and report
 * every level as disabled. Severities are plain ints whose meaning is left to the factory's
 * loggers.
 */
package Dp4;

public abstract class LogStub {

    private static LogStubFactory currentLogStubFactory;


    /**
     * Affects only later getLog calls; loggers handed out earlier stay as they are.
     */
    public static void setLogStubFactory(LogStubFactory factory){
        currentLogStubFactory = factory;
    }

    public static LogStub getLog(String name) {
        if (currentLogStubFactory == null) {
            createDefault();
        }
        return currentLogStubFactory.getLog(name);
    }


    public abstract void log(int severity, String msg);
    public abstract void log(int severity, String msg, Throwable ex);
    public abstract boolean isLogEnabled(int severity);


    private static void createDefault() {
        try {
            java.lang.Class factoryClass = Class.forName("Dp4.LogStubCommonsFactory");
            currentLogStubFactory = (LogStubFactory) factoryClass.newInstance();
        } catch(NoClassDefFoundError ncdfe) {
            currentLogStubFactory = new LogStubFactory(){
                public LogStub getLog(String name){
                    return new DummyLogStub();
                }
            };
        } catch(ClassNotFoundException classnotfde) {
            currentLogStubFactory = new LogStubFactory(){
                public LogStub getLog(String name){
                    return new DummyLogStub();
                }
            };
        } catch (InstantiationException e) {
            currentLogStubFactory = new LogStubFactory(){
                public LogStub getLog(String name){
                    return new DummyLogStub();
                }
            };
        } catch (IllegalAccessException e) {
            currentLogStubFactory = new LogStubFactory(){
                public LogStub getLog(String name){
                    return new DummyLogStub();
                }
            };
        }

    }

    /**
     * Silent logger: isLogEnabled is always false, so guarded log calls skip building their
     * messages.
     */
    private static class DummyLogStub extends LogStub {
        public LogStub getLogStub(String name){
            return this;
        }
        public boolean isLogEnabled(int severity) {
            return false;
        }
        public void log(int severity, String msg, Throwable ex){
            //Nothing
        }
        public void log(int severity, String msg){
            //Nothing
        }

    }



}
