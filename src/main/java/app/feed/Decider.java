package app.feed;

public interface Decider {
    boolean decide();
}
