/*
 * Marker type tying Streams to OutStream, with no members of its own.
 */
package Dp4;

public interface Streams_Stream extends OutStream {}
