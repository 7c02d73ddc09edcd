package app.feed;

import com.zhiliaoapp.musically.tg.R;

/**
 * The string resources of a permission pop-up: title, description and the two buttons.
 */
public final class PermissionTextRes {
    public final int titleRes;
    public final int descriptionRes;
    public final int positiveRes;
    public final int negativeRes;

    public PermissionTextRes(int titleRes, int descriptionRes, int positiveRes, int negativeRes) {
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
    }

    /** Each set bit of mask (1 title, 2 description, 4 positive, 8 negative) takes the contacts pop-up's text. */
    public PermissionTextRes(int titleRes, int descriptionRes, int positiveRes, int negativeRes, int mask) {
        this((mask & 1) != 0 ? R.string.cc7 : titleRes,
                (mask & 2) != 0 ? R.string.cc6 : descriptionRes,
                (mask & 4) != 0 ? R.string.cc5 : positiveRes,
                (mask & 8) != 0 ? R.string.cc4 : negativeRes);
    }
}
