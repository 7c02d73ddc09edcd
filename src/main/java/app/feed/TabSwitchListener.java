/*
 * Reports a tab change to the panel's operation listener as TABSWITCH, with the chosen tab's label
 * as its data.
 */
package app.feed;

import kotlin.jvm.functions.Function2;

public final class TabSwitchListener implements OnTabSelectedListener {
    public MusicPanel presenter;

    @Override
    public final void onTabSelected(TabItem tabItem) {
        Object tag;
        // Position 1 maps to the favorite label; position 0 and any other position fall back to
        // the recommend label, so an extra tab would be reported as recommend.
        switch (tabItem.position) {
            case 0:
                tag = MusicTabType.RECOMMEND.label;
                break;
            case 1:
                tag = MusicTabType.FAVORITE.label;
                break;
            default:
                tag = MusicTabType.RECOMMEND.label;
                break;
        }
        Function2 function2 = this.presenter.getConfig().operationListener;
        if (function2 != null) {
            function2.invoke(MusicAction.TABSWITCH, new MusicOperationData(null, (String) tag, false, false, 13));
        }
    }

    public TabSwitchListener(MusicPanel musicPanel) {
        this.presenter = musicPanel;
    }
}
