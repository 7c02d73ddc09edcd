package app.feed;

import android.view.View;

/**
 * Merged click listeners over an ExposeCallbackHandler and its captured chain, chosen by index.
 * 201 (the "Retry" button a photo page's SlidesImageViewHolder configures): as the holder's own
 * error state does on retry, the click only hides the status view.
 */
public final class ExposeClickListener implements View.OnClickListener {
    public final ExposeCallbackHandler handler;
    public final int index;

    public ExposeClickListener(ExposeCallbackHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 201:
                ((SlidesImageViewHolder) handler.captured).hideStatus();
                break;
            default:
                break;
        }
    }
}
