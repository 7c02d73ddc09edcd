/*
 * Bundles a context, a PopupScheduleConfig with its defaults, and a BottomSheetBuilder on the same
 * context whose dismiss listener is PopupUtils' wrapper around a null listener.
 */
package app.feed;

import android.content.Context;

public final class PopupEnvironment
{
    public final Context context;
    public final PopupScheduleConfig config;
    public final BottomSheetBuilder manager;
    
    public PopupEnvironment(final Context context) {
        this.context = context;
        this.config = new PopupScheduleConfig();
        final BottomSheetBuilder builder = new BottomSheetBuilder(context);
        builder.onDismissListener = PopupUtils.wrapDismissListener(null);
        this.manager = builder;
    }
}
