package app.feed;

/** The state a ConfigListener2 is told of on each change. No listener reads into it, so it carries no members. */
public class ConfigState {
}
