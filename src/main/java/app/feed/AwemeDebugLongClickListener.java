/*
 * On a long press, shows debug info for the holder's current item, cast to Aweme, through the
 * local test API, and returns true to consume the press.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeDebugLongClickListener implements View.OnLongClickListener
{
    public AwemeViewHolder holder;
    
    public AwemeDebugLongClickListener(final AwemeViewHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public final boolean onLongClick(final View view) {
        LocalTestApiHolder.instance.localTestApi.showDebugAwemeInfo((Aweme)this.holder.item);
        return true;
    }
}
