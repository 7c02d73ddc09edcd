package app.feed;

/** Told which row of a SettingsListAdapter was tapped. */
public interface SettingsItemClickListener {
    void onItemClick(ItemConfig item, int position);
}
