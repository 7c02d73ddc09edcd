package app.feed;

final public class RegionSubscriberWrapper extends BaseSubscriber {
    public FragmentHost outer;

    public RegionSubscriberWrapper(FragmentHost host) {
        super();
        this.outer = host;
    }

    /**
     * Runs the base handling first, then refreshes the host on every response.
     */
    @Override
    public final void onSubscribed(final TypedApiResponse<RegionState> response) {
        super.onSubscribed(response);
        this.outer.refresh();
    }

    @Override
    public final void onEvent(ApiResponse response) {
        this.onSubscribed(((TypedApiResponse<RegionState>)response));
    }
}
