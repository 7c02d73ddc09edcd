package app.feed;

/** Told when the app's state (for example the selected home tab) changes, by state id. */
public interface AppStateListener {
    void onChanged(int stateId);
}
