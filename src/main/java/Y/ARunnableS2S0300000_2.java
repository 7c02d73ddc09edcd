/*
 * Applies state changes to the signal tower entrance card owned by a presenter, chosen by kind.
 * Kind 0 creates the feed card inside the container held by a weak reference, or attaches an
 * existing card to that container. Kind 1 updates the feed card's visibility and click listener.
 * Kind 2 does the same for the profile card and, when showing it, first strips every other child
 * from the parent of the card's view. Kinds 1 and 2 do nothing without a card, and kind 0 does
 * nothing once its container reference is cleared.
 */
package Y;

import app.feed.EntranceManager;
import app.feed.EntranceSource;
import app.feed.EntranceView;
import app.feed.EntranceVisibility;
import app.feed.InAppPushPresenter;
import app.feed.ProfileSignalPresenter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

public class ARunnableS2S0300000_2 implements Runnable {
    public Object presenter;
    /**
     * Its type depends on kind: kind 0 only tests it for null, while kinds 1 and 2 cast it to an
     * EntranceVisibility.
     */
    public Object argument;
    public Object clickListener;
    public final int kind;

    public ARunnableS2S0300000_2(Object presenter, Object argument, Object clickListener, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.argument = argument;
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The container is kept through a Reference, so the reference or its referent may
                // be null; either case ends the run without creating a card.
                Reference reference = ((InAppPushPresenter) this.presenter).containerRef;
                if (reference != null) {
                    ViewGroup group = (ViewGroup) reference.get();
                    if (group != null) {
                        EntranceView card = ((InAppPushPresenter) this.presenter).card;
                        if (card != null) {
                            // An existing card is only attached to the current container, and its
                            // visibility and listener stay as they were.
                            card.attach(group);
                            return;
                        }
                        // The new card is shown when an argument was given or the manager already
                        // has a feed entrance; it is hidden only when both are absent.
                        EntranceVisibility visibility = this.argument == null
                                && EntranceManager.findEntrance(EntranceSource.FEED_SIGNAL_TOWER) == null
                                ? EntranceVisibility.HIDE : EntranceVisibility.SHOW;
                        InAppPushPresenter inAppPushPresenter = (InAppPushPresenter) this.presenter;
                        EntranceView newCard = new EntranceView(group, R.drawable.ahk, visibility);
                        newCard.setClickListener((View.OnClickListener) this.clickListener, EntranceSource.FEED_SIGNAL_TOWER);
                        // Storing the card on the presenter makes later kind 0 runs attach it
                        // instead of creating another, and lets kind 1 update it.
                        inAppPushPresenter.card = newCard;
                    }
                }
                return;
            }
            case 1: {
                EntranceView card = ((InAppPushPresenter) this.presenter).card;
                if (card != null) {
                    card.applyVisibility((EntranceVisibility) this.argument);
                    card.setClickListener((View.OnClickListener) this.clickListener, EntranceSource.FEED_SIGNAL_TOWER);
                }
                return;
            }
            case 2: {
                EntranceView card = ((ProfileSignalPresenter) this.presenter).card;
                if (card != null) {
                    // Sibling views are removed only for SHOW; HIDE and other values go straight
                    // to applyVisibility.
                    if ((EntranceVisibility) this.argument == EntranceVisibility.SHOW) {
                        // Remove every sibling of the entrance view from its parent before showing it
                        ArrayList<View> list = new ArrayList<>();
                        Reference reference = card.viewRef;
                        if (reference != null) {
                            View view = (View) reference.get();
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                                if (group != null) {
                                    // Children are collected first and removed afterwards, because
                                    // removing inside this index loop would shift the remaining
                                    // children and skip some of them.
                                    for (int i = 0; i < group.getChildCount(); i++) {
                                        View childAt = group.getChildAt(i);
                                        // View does not override equals, so this compares identity
                                        // and keeps only the card's own view.
                                        if (!view.equals(childAt)) {
                                            list.add(childAt);
                                        }
                                    }
                                    Iterator<View> iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        group.removeView(iterator.next());
                                    }
                                }
                            }
                        }
                    }
                    card.applyVisibility((EntranceVisibility) this.argument);
                    // The profile card registers its listener under the profile source, unlike the
                    // feed card in kinds 0 and 1.
                    card.setClickListener((View.OnClickListener) this.clickListener, EntranceSource.PROFILE_SIGNAL_TOWER);
                }
                return;
            }
            default:
                return;
        }
    }
}
