/*
 * Computes the popup's maximum height from the screen width once and caches it in
 * AwemeListAdapter.idCounter.
 */
package app.feed;

public final class PopupSizeHelper
{
    public static int getPopupMaxHeight() {
        // Zero means not yet computed. For example, width 1080 with dpToPx giving 9 yields (1080 -
        // 9) * 4 / 9 = 476.
        if (AwemeListAdapter.idCounter == 0) {
            AwemeListAdapter.idCounter = (int) ((ScreenUtils.getScreenWidth(AppEnvironmentHolder.application) - DimenUtils.dpToPx(ValueWrapper.of(Integer.valueOf(3)))) * 4 / 9);
        }
        return AwemeListAdapter.idCounter;
    }
}
