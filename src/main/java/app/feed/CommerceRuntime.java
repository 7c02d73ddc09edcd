package app.feed;

/** What the commerce SDK runs on once initialised; handed out by DependOutServiceImpl. */
public class CommerceRuntime {
}
