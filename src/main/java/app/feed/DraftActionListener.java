/*
 * Callbacks a draft list raises for clicks on a card, on an item and on an item's more view, and
 * for check changes.
 */
package app.feed;

import android.view.View;

public interface DraftActionListener {
    void onCardClicked(MusicEditEvent musicEditEvent);

    void onItemChecked(DraftItemEvent draftItemEvent, boolean checked);

    void onItemClicked(DraftItemEvent draftItemEvent);

    void onItemMoreClicked(View view, DraftItemEvent draftItemEvent);
}
