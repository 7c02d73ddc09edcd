/*
 * Long-press menu entry that opens a link for an entrance item. It records a show event when built
 * and an enter event when bound.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class ShareAction extends AwemeOptionAction {

    public ShareMenuBuilder menuBuilder;
    public final EntranceInfo shareEntity;

    public ShareAction(ShareMenuBuilder shareMenuBuilder, EntranceInfo entranceItem) {
        super(shareMenuBuilder);
        this.menuBuilder = shareMenuBuilder;
        this.shareEntity = entranceItem;
        // The show event is reported once per construction, not on each display.
        DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_SHOW, entranceItem);
    }

    @Override
    public final void handleClick(View view) {
        this.menuBuilder.dismissMenu();
        String enterFrom = String.valueOf(EntranceType.ENTRANCE_TYPE_LONG_PRESS_PANEL.code);
        Map mapLC = CapacityMath.mapOf(new Pair("enter_from", enterFrom));
        String strLink = this.shareEntity.link;
        // A null link becomes an empty URI, so parameters are still appended to an empty base.
        Uri.Builder builderBuildUpon2 = Uri.parse(strLink == null ? "" : strLink).buildUpon();
        // The map holds only enter_from, set to the long-press panel entrance code.
        for (Map.Entry entry : (Set<Map.Entry>) mapLC.entrySet()) {
            builderBuildUpon2.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        // Runs after enter_from is appended, so its parameters follow it in the query string.
        ProfileMenuBuilder.INSTANCE.appendParams(builderBuildUpon2, Collections.singletonList(this.shareEntity));
        AppRouter.INSTANCE.open(builderBuildUpon2.build().toString());
    }

    @Override
    public final void bindView(View view) {
        // Binding runs the full click, dismissing the menu and opening the route, before the enter
        // event is reported.
        handleClick(view);
        DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_ENTER, this.shareEntity);
    }
}
