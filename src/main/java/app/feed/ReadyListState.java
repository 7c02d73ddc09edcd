/*
 * Task state holding the matched user pairs; when built by the view model, it has between 1 and
 * 100 pairs.
 */
package app.feed;

import java.util.List;

public final class ReadyListState extends NearbyTaskBase {
    public final List<NearbyPairItem> users;

    public ReadyListState(List<NearbyPairItem> users) {
        super((byte) 0);
        this.users = users;
    }
}
