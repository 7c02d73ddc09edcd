package app.feed;

/** The item a SelectedItemListener is told was picked. No caller reads anything from it yet. */
public interface SelectedItem {
}
