package app.feed;

/**
 * Page-scoped view model of MusicSyncFragment's music data (getMusicModel). The fragment only
 * obtains it; it holds no state of its own yet.
 */
public final class MusicDataViewModel extends ViewModelBase {
}
