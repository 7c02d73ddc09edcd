package app.feed;

/** A part a ProcessorViewModel is configured with (see ProcessorViewModel.config). */
public interface Processor {
}
