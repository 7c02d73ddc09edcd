/*
 * Shows the host profile's user in the debug info view on a long press.
 */
package app.feed;

import android.view.View;

public final class DebugInfoLongClickListener implements View.OnLongClickListener
{
    public BaseProfileFragment host;


    public DebugInfoLongClickListener( BaseProfileFragment host )
    {
        this.host = host;
    }


    @Override
    public final boolean onLongClick( View view )
    {
        DebugHelper.instance.localTestApi.showDebugUserInfo( this.host.getViewModel().user );
        // Returning true consumes the long press.
        return true;
    }
}
