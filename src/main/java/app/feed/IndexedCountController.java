package app.feed;

/**
 * Takes a count and a selected index, with attach and lifecycle hooks.
 */
public interface IndexedCountController {

    void onAttach();

    void onDetach();

    void setCount(int count);

    void setLifecycleOwner(LifecycleHost owner);

    void setSelectedIndex(int index);
}
