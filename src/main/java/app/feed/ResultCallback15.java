package app.feed;

public interface ResultCallback15 {
    void onResult(String name);
}
