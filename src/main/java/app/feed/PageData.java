package app.feed;

/**
 * One update of a profile list page: the event it shows (null for plain data) and the data.
 */
public final class PageData<T> {
    public final ProfileEvent event;
    public final DataResult<T> result;

    public PageData(ProfileEvent event, DataResult<T> result) {
        this.event = event;
        this.result = result;
    }
}
