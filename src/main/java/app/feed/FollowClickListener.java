/*
 * Handles a tap on a card's follow button. It builds homepage_hot follow parameters, reports and
 * sends them, calls the card's optional follow callback, updates the button, and schedules the
 * card's animation.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.relation.RecBigCardUser;

import kotlin.jvm.functions.Function1;

public final class FollowClickListener implements android.view.View.OnClickListener {
    public StatusTextButton listener;
    public BigCardView view;
    public RecBigCardUser user;

    public FollowClickListener(StatusTextButton statusTextButton, BigCardView bigCardView, RecBigCardUser recBigCardUser) {
        this.listener = statusTextButton;
        this.view = bigCardView;
        this.user = recBigCardUser;
    }

    @Override
    public final void onClick(View view) {
        RecCardNegativeStore.recordNegativeAction(false);
        FollowParams hotParams = HotCardHelperKt.buildHotCard(this.user, null, EmptyMap.INSTANCE, "homepage_hot");
        HomepageEventReporter.report(EventScene.HOMEPAGE, hotParams);
        FollowActionSender.send(NullStrategyB.INSTANCE, EventScene.HOMEPAGE, hotParams);
        // A null callback is skipped; the remaining steps still run.
        Function1 followClickListener = this.view.followClickListener;
        if (followClickListener != null) {
            followClickListener.invoke(this.user);
        }
        // Stays disabled until ProfileScrollAnimListener re-enables it when its animation ends.
        this.view.setChangeScrollToProfileEnableState(false);
        this.listener.updateState(1, this.user.followerStatus);
        this.view.addItemListener(CardClickType.CLICK_FOLLOW);
        // animateRunnable runs 300 ms later on the card's uiHandler.
        this.view.uiHandler.postDelayed(this.view.animateRunnable, 300L);
    }
}
