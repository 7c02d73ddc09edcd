/*
 * Binds one in-app push message to a banner view. Subclasses share this base to switch the banner
 * between its expanded and collapsed layouts, fill in the content text and the first sender user
 * from the message's UI template, and fire the view's dismissal callback. The three public fields
 * are set once in the constructor and read by every method, so the view and message must be
 * non-null before any bind call.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class BasePushView {
    public Context context;
    public InnerPushMessage message;
    public PushBannerView view;

    public BasePushView(Context context, PushBannerView pushBannerView, InnerPushMessage pushMessage) {
        this.context = context;
        this.view = pushBannerView;
        this.message = pushMessage;
    }

    /**
     * The default look hides the type image and shows the bordered type icon in its place;
     * subclasses can override this to choose another.
     */
    public void showDefaultLayout() {
        this.view.pushTypeIV.setVisibility(View.GONE);
        this.view.pushTypeBorder.setVisibility(View.VISIBLE);
        this.view.pushTypeIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Expanded shows views cdl and chj and gives cj7 a height of 128 converted through
     * BoxedDpConverter.toPx; collapsed hides them and uses 88. In both cases the translationY of
     * cj7 equals its new height, so it is pushed down by its full height.
     */
    public final void setLayoutExpanded(boolean z) {
        if (z) {
            this.view.findCachedView(R.id.cdl).setVisibility(View.VISIBLE);
            this.view.findCachedView(R.id.chj).setVisibility(View.VISIBLE);
            this.view.findCachedView(R.id.cj7).getLayoutParams().height = BoxedDpConverter.toPx(128);
            this.view.findCachedView(R.id.cj7).setTranslationY(BoxedDpConverter.toPx(128));
            return;
        }
        this.view.findCachedView(R.id.cdl).setVisibility(View.GONE);
        this.view.findCachedView(R.id.chj).setVisibility(View.GONE);
        this.view.findCachedView(R.id.cj7).getLayoutParams().height = BoxedDpConverter.toPx(88);
        this.view.findCachedView(R.id.cj7).setTranslationY(BoxedDpConverter.toPx(88));
    }

    public void bindAvatarClick() {
        this.view.rightContainer.setVisibility(View.GONE);
        this.view.rightContainer.setOnClickListener(new SharedViewClickDispatcher(this, 138));
    }

    /**
     * Empty hook that subclasses override to react when the expanded state changes.
     */
    public void onExpandChanged(boolean z) {
    }

    public void bindUser() {
        PushBannerView pushBannerHolder = this.view;
        User user = null;
        // Any failure in the lookup is swallowed and leaves user null; an empty fromUsers list,
        // for example, throws IndexOutOfBoundsException.
        try {
            PushUiTemplate uiTemplate = this.message.uiTemplate;
            if (uiTemplate != null) {
                List<User> users = uiTemplate.fromUsers;
                if (users != null) {
                    user = users.get(0);
                }
            }
        } catch (Exception e) {
        }
        pushBannerHolder.user = user;
        // relationTV is told about the stored user even when it is null.
        this.view.relationTV.onUserUpdated(this.view.user);
    }

    public void bindContent() {
        TextView textView = this.view.pushContentTV;
        PushUiTemplate uiTemplate = this.message.uiTemplate;
        textView.setText(uiTemplate != null ? uiTemplate.content : null);
    }

    public void collapse() {
        setLayoutExpanded(false);
    }

    /**
     * Performs the same first-sender lookup as bindUser but returns the result without touching
     * the view; it yields null when the template or list is missing or the list is empty.
     */
    public final User getFirstUser() {
        User user = null;
        try {
            PushUiTemplate uiTemplate = this.message.uiTemplate;
            if (uiTemplate != null) {
                List<User> users = uiTemplate.fromUsers;
                if (users != null) {
                    user = users.get(0);
                }
            }
        } catch (Exception e) {
        }
        return user;
    }

    /**
     * Invokes the view's dismissWindow callback if one is set and does nothing otherwise.
     */
    public final void runCallback() {
        Function0 function0 = this.view.dismissWindow;
        if (function0 != null) {
            function0.invoke();
        }
    }

}
