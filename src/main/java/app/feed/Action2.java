package app.feed;

public interface Action2 {
    void run3job();
}
