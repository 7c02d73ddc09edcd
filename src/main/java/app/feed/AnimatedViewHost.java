/*
 * Shows a result banner and share button for the bound feed item, but only when a DataRecord's tag
 * equals the item's aid. showBanner stores the record, sets the text, logs a publish event, runs a
 * 300 ms show animation and schedules hideRunnable on a lazily created Handler five seconds later.
 * Clicking the share button opens the record's subtitle as a URI and posts the same hide. setAweme
 * clears the record, so a new item shows nothing until showBanner is called again for it, and
 * onPrepare cancels any pending hide.
 */
package app.feed;

import app.lambda.ArgRunnable;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;
import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AnimatedViewHost extends BaseFeedViewHolder implements
        View.OnClickListener {
    public Aweme aweme;
    public DataRecord bannerData;
    /**
     * Each delegate builds its view or value on the first getValue call and returns that same
     * object afterwards.
     */
    public final LazyFactoryValue rootView$delegate;
    public final LazyFactoryValue shareButton$delegate;
    public final LazyFactoryValue bannerText$delegate;
    public final LazyFactoryValue animDuration$delegate;
    public final LazyFactoryValue handler$delegate;
    /**
     * A single runnable instance is kept so removeCallbacks can cancel a hide posted earlier.
     */
    public final Runnable hideRunnable;

    public AnimatedViewHost(BaseViewHolder holder) {
        super(holder);
        rootView$delegate = LazyFactory.create(new LazyInitializer(holder, 472));
        shareButton$delegate = LazyFactory.create(new LazyInitializer(this, 471));
        bannerText$delegate = LazyFactory.create(new LazyInitializer(this, 473));
        animDuration$delegate = LazyFactory.create(ConstantArrayLookup.get(735));
        handler$delegate = LazyFactory.create(ConstantArrayLookup.get(736));
        hideRunnable = new ArgRunnable(this, 252);
    }

    private Handler getHandler() {
        return (Handler) handler$delegate.getValue();
    }

    private void startAnimation() {
        // Animates an int from 1 up to getAnimDuration() over 300 ms, and the dispatcher receives
        // each frame's value.
        ValueAnimator animator = ValueAnimator.ofInt(1, getAnimDuration())
                .setDuration(300L);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 18));
        animator.addListener(new ShowViewAnimListener(this));
        animator.start();
    }

    /**
     * True only when a record is held and its tag equals the aid. TextUtils.equals treats two
     * nulls as equal, so a missing aweme paired with a null tag also matches.
     */
    private boolean isBannerForAweme() {
        DataRecord data = bannerData;
        if (data == null) {
            return false;
        }
        Aweme aweme = this.aweme;
        String aid = aweme != null ? aweme.aid : null;
        if (!TextUtils.equals(aid, data.tag)) {
            return false;
        }
        return true;
    }

    public android.view.View getRootView() {
        return (android.view.View) rootView$delegate.getValue();
    }

    public void showBanner(DataRecord data) {
        bannerData = data;
        // The record is stored even when it does not match, so a later onRestore re-checks it
        // against the current item.
        if (!isBannerForAweme()) {
            return;
        }
        TextView textView = (TextView) bannerText$delegate.getValue();
        String text;
        // Success and failure pick different string resources, and both are formatted with the
        // record's title.
        if (data.success) {
            text = AppEnvironmentHolder.application.getResources().getString(R.string.dbt,  data.title);
        } else {
            text = AppEnvironmentHolder.application.getResources().getString(R.string.dbs,  data.title);
        }
        textView.setText(text);
        LinkedHashMap map = new LinkedHashMap();
        map.put("enter_from", getParam("enter_from"));
        map.put("scene", "show_banner");
        map.put("is_success", data.success ? "1" : "0");
        Long startTime = data.timestamp;
        // Elapsed milliseconds since the record's timestamp, or -1 when the timestamp is null or
        // not positive; e.g. timestamp 1000 with current time 4500 logs "3500".
        map.put("total_duration", String.valueOf(startTime != null && ((Number) startTime).longValue()
                > 0L ? System.currentTimeMillis() - ((Number) startTime).longValue() : -1L));
        AppLogEventTracker.logMap("prf_publish_subscribe", (Map) map);
        ValueAnimator animator = ValueAnimator.ofInt(1, getAnimDuration()).setDuration(300L);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 18));
        animator.addListener(new ShowViewAnimListener(this));
        animator.start();
        // Removing first means a repeated showBanner restarts the five-second window instead of
        // queueing a second hide.
        getHandler().removeCallbacks(hideRunnable);
        getHandler().postDelayed(hideRunnable, 5000L);
    }

    public android.view.View getShareButton() {
        return (android.view.View) shareButton$delegate.getValue();
    }

    @Override
    public java.util.List<android.view.View> getVisibleViews() {
        return Collections.singletonList(getShareButton());
    }

    @Override
    public void onHide2() {
        getShareButton().setVisibility(View.GONE);
    }

    @Override
    public void onRestore() {
        android.view.View shareButton = getShareButton();
        if (shareButton != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the button reappears only while the held
            // record still matches the bound item.
            shareButton.setVisibility(isBannerForAweme() ? 0 : 8);
        }
    }

    @Override
    public void setAweme(Aweme aweme) {
        this.aweme = aweme;
        // Dropping the old record keeps a banner meant for the previous item off the new one.
        this.bannerData = null;
        getShareButton().setOnClickListener(this);
        android.view.View shareButton = getShareButton();
        if (shareButton != null) {
            shareButton.setVisibility(View.GONE);
        }
    }

    public int getAnimDuration() {
        return ((Number) animDuration$delegate.getValue()).intValue();
    }

    public void removeHideCallback() {
        getHandler().removeCallbacks(hideRunnable);
    }

    @Override
    public void onClick(android.view.View view) {
        String subtitle;
        // Reacts only to the share button's id; any other view, or null, is ignored.
        if (view == null || view.getId() != R.id.c_0) {
            return;
        }
        // When the offline gate says to enter offline mode for this scene, the click does nothing
        // further.
        if (OfflineModeGate.shouldEnterOffline(getOfflineScene())) {
            return;
        }
        DataRecord data = bannerData;
        if (data != null) {
            subtitle = data.subtitle;
        } else {
            subtitle = null;
        }
        // A non-empty subtitle is required because it is the URI that gets opened.
        if (subtitle == null || subtitle.length() == 0) {
            return;
        }
        // appendQueryParameter keeps any existing query and adds enter_method=share_toast after
        // it.
        String finalUrl = Uri.parse(subtitle).buildUpon().appendQueryParameter("enter_method",
                "share_toast").build().toString();
        SchemeRouter.router.open(finalUrl);
        // post rather than postDelayed hides the banner on the handler's next turn instead of
        // waiting five seconds.
        getHandler().post(hideRunnable);
    }

    @Override
    public void onPrepare() {
        // Cancels a pending hide so it does not fire after the holder is prepared for another use.
        removeHideCallback();
    }
}
