package app.feed;

/** An event a command executor hears while a command runs. */
public interface ExecEvent {
}
