/*
 * Clickable text span that, when tapped, opens a fixed in-app lynxview URI through SchemeRouter.
 */
package app.feed;

import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LynxLinkSpan extends ClickableSpan {
    @Override
    public final void onClick(View view) {
        SchemeRouter.router.open(Uri.parse("aweme://lynxview/?surl=https%3A%2F%2Fcdn.example%2Fobj%2Fsource%2Flite%2Fpages%2Fmarketplace_qa%2Ftemplate.js&thread_strategy=2").toString());
    }
}
