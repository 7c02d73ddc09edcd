package app.feed;

import com.ss.android.ugc.aweme.profile.model.ViewerEntranceInfo;

import java.util.Objects;

/**
 * The profile-views entrance as the profile page shows it: the entrance info, whether the user has
 * authorised viewer history (null when unknown), and whether the tip may show. Equal states are not
 * republished.
 */
public final class EntranceState {
    public final ViewerEntranceInfo info;
    public final Boolean viewed;
    public final boolean showTip;

    public EntranceState(ViewerEntranceInfo info, Boolean viewed, boolean showTip) {
        this.info = info;
        this.viewed = viewed;
        this.showTip = showTip;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntranceState)) {
            return false;
        }
        EntranceState state = (EntranceState) other;
        return Objects.equals(info, state.info) && Objects.equals(viewed, state.viewed) && showTip == state.showTip;
    }

    @Override
    public int hashCode() {
        return Objects.hash(info, viewed, showTip);
    }
}
