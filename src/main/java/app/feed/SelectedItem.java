package app.feed;

/** The item a ResultListener2 is told was picked. No caller reads anything from it yet. */
public interface SelectedItem {
}
