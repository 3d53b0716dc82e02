/*
 * Supplies the LogStub for a logger name; LogStub.getLog uses the current factory.
 */
package Dp4;

public interface LogStubFactory {
    LogStub getLog(String name);
 }
