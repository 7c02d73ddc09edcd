/*
 * Subscribes to RegionState results and, on success, runs the base success handling before calling
 * refresh on the FragmentHost it was built with.
 */
package app.feed;

final public class RegionSubscriberWrapper extends BaseSubscriber<RegionState> {
    public FragmentHost outer;

    public RegionSubscriberWrapper(FragmentHost host) {
        super();
        this.outer = host;
    }

    @Override
    public final void onSuccess(final Subscriber<RegionState> response) {
        super.onSuccess(response);
        this.outer.refresh();
    }

    @Override
    public final void dispatchSuccess(ApiResponse<RegionState> response) {
        this.onSuccess(((Subscriber<RegionState>)response));
    }
}
