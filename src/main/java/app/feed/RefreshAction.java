package app.feed;

public interface RefreshAction {
    void run3job();
}
