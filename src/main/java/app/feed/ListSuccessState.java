package app.feed;

/**
 * A list load that succeeded, with the page the server sent.
 */
public final class ListSuccessState extends ListState {
    public final UserListResponse response;

    public ListSuccessState(Object status, UserListResponse response) {
        super(status);
        this.response = response;
    }
}
