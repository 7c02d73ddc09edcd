package app.feed;

/** The state a ConfigStateListener is told of on each change. No listener reads into it, so it carries no members. */
public class ConfigState {
}
