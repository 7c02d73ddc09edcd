/*
 * Marker interface: a Processor subtype that adds no members of its own.
 */
package app.feed;

public interface ProcessorConfig extends Processor {
}
