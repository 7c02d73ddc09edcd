package app.feed;

/** The feed's detail player and the detail view it shows, which is active while the detail is open. */
public final class FeedDetailPlayer {
    public final DetailView detailView = new DetailView();

    public DetailView getDetailView() {
        return this.detailView;
    }

    public static final class DetailView {
        public boolean active;

        public boolean isActive() {
            return this.active;
        }
    }
}
