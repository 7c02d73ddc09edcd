package app.feed;

import android.content.Context;

/** Fills in the PanelStatus a status panel shows, resolving text from string resources. */
public final class StatusBuilder {
    public final Context context;
    public final PanelStatus status = new PanelStatus();

    public StatusBuilder(Context context) {
        this.context = context;
    }

    public StatusBuilder setTitle(int resId) {
        status.title = context.getString(resId);
        status.hasTitle = true;
        return this;
    }

    public StatusBuilder setSubtitle(int resId) {
        status.subtitle = context.getString(resId);
        status.hasSubtitle = true;
        return this;
    }
}
