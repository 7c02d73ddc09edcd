/*
 * Passes each result string to the holder's AuthorDeleteListener component through onFirst, and
 * drops the string when the holder has no such component.
 */
package app.feed;

import com.ss.android.ugc.aweme.relation.RecUserBigCardViewHolder;

public final class BigCardActionHandler implements AwemeDeleteActionCallback {

    public RecUserBigCardViewHolder holder;

    public BigCardActionHandler(RecUserBigCardViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onResult(String s) {
        AuthorDeleteListener listener = holder.getComponent(AuthorDeleteListener.class);
        if (listener != null) {
            listener.onFirst(s);
        }
    }
}
