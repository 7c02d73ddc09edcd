package app.feed;

/** Told which row of a SettingsListAdapter was tapped. */
public interface ItemClickListener2 {
    void onItemClick(ItemConfig item, int position);
}
