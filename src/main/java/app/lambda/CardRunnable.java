package app.lambda;

import app.feed.AdCommentCard;

/**
 * Runnables posted by the comment-panel ad cards, chosen by index. 21 binds the card to the item it
 * was built for, once the main thread gets to it.
 */
public final class CardRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public CardRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 21: {
                AdCommentCard card = (AdCommentCard) captured;
                card.onAwemeChanged(card.aweme);
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
