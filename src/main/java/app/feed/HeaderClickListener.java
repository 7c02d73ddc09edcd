package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * Clicks on the nav header buttons of a HybridContainerView, chosen by index. 223 and 225 (share
 * buttons) share the page's current url, with its title as subject, through the system chooser.
 * 222 and 224 (report buttons) do nothing, like the report button of ShareBarViewHolder.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final HybridContainerView owner;
    public final int index;

    public HeaderClickListener(HybridContainerView owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 223:
            case 225: {
                String url = owner.getCurrentUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                if (!TextUtils.isEmpty(owner.getPageTitle())) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, owner.getPageTitle());
                }
                Activity activity = owner.activity;
                Intent chooser = Intent.createChooser(intent, null);
                if (activity != null) {
                    activity.startActivity(chooser);
                } else {
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(chooser);
                }
                break;
            }
            case 222:
            case 224:
            default:
                break;
        }
    }
}
