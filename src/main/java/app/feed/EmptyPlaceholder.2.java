package app.feed;

public final class EmptyPlaceholder {}
