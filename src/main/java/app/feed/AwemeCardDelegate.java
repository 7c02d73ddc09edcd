/*
 * Forwards every comment-input callback to one of five collaborators fixed at construction,
 * keeping no state of its own. Panel visibility, enabling, dismissal and panel state go to
 * primary; text, reply, mention, publishing and input visibility go to secondary; toggles go to
 * tertiary; drafts, user clicks, mention search and onDismiss go to userDelegate; view creation,
 * binding, hiding and destruction go to viewDelegate. Nothing is checked for null, so a null
 * collaborator throws NullPointerException only when a call routed to it arrives.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AwemeCardDelegate implements CommentInputCallbacks {
    /**
     * Receives setVisible, setEnabled, isShown, dismiss, getAweme, getCommentState and isEmpty.
     */
    public final CommentPanelController primary;
    /**
     * Receives every text and target edit, publish, setInputType and isInputVisible.
     */
    public final CommentInputController secondary;
    public final CommentToggleListener tertiary;
    /**
     * Receives onDraftChanged, onUserClick, onMentionSearch and onDismiss; dismiss itself goes to
     * primary instead.
     */
    public final CommentPanelListener userDelegate;
    /**
     * Owns the view lifecycle: createView, bindView, bindAweme, onHide and onDestroy.
     */
    public final CommentPanelDelegate viewDelegate;

    public AwemeCardDelegate(CommentPanelController holder, CommentInputController inputController, CommentToggleListener toggleListener, CommentPanelListener panelListener, CommentPanelDelegate panelDelegate) {
        this.primary = holder;
        this.secondary = inputController;
        this.tertiary = toggleListener;
        this.userDelegate = panelListener;
        this.viewDelegate = panelDelegate;
    }

    @Override
    public CommentCallback createView(Context context, ViewGroup viewGroup, Aweme aweme) {
        // The returned callback is whatever viewDelegate builds; this class keeps no reference to
        // it.
        return this.viewDelegate.createView(context, viewGroup, aweme);
    }

    @Override
    public void onDestroy() {
        this.viewDelegate.onDestroy();
    }

    @Override
    public  void setInputType(int i) {
        this.secondary.setInputType(i);
    }

    @Override
    public  void publish(CommentPublishParams commentPublishParams) {
        this.secondary.publish(commentPublishParams);
    }

    @Override
    public  void onDraftChanged(ReplyInfo replyInfo) {
        this.userDelegate.onDraftChanged(replyInfo);
    }

    @Override
    public void bindView(View view) {
        this.viewDelegate.bindView(view);
    }

    @Override
    public void bindAweme(Aweme aweme) {
        this.viewDelegate.bindAweme(aweme);
    }

    @Override
    public void onUserClick(User user) {
        this.userDelegate.onUserClick(user);
    }

    @Override
    public void setText(String str) {
        this.secondary.setText(str);
    }

    @Override
    public  void setReplyTo(String str, String str2) {
        this.secondary.setReplyTo(str, str2);
    }

    @Override
    public  void setReplyTarget(String str, String str2, CommentDiggInfo commentDiggInfo) {
        this.secondary.setReplyTarget(str, str2, commentDiggInfo);
    }

    @Override
    public  void setMentionTarget(String str, String str2, CommentTranslateInfo commentTranslateInfo) {
        this.secondary.setMentionTarget(str, str2, commentTranslateInfo);
    }

    @Override
    public  void onToggle(String str, boolean z) {
        this.tertiary.onToggle(str, z);
    }

    @Override
    public  void setVisible(boolean z) {
        this.primary.setVisible(z);
    }

    @Override
    public  void onHide() {
        this.viewDelegate.onHide();
    }

    @Override
    public  void appendText(String str) {
        this.secondary.appendText(str);
    }

    @Override
    public void appendMention(String str, String str2, CommentTranslateInfo commentTranslateInfo) {
        this.secondary.appendMention(str, str2, commentTranslateInfo);
    }

    @Override
    public void setEnabled(boolean z) {
        this.primary.setEnabled(z);
    }

    @Override
    public void onMentionSearch(String str) {
        this.userDelegate.onMentionSearch(str);
    }

    @Override
    public boolean isShown() {
        return this.primary.isShown();
    }

    @Override
    public  void dismiss() {
        this.primary.dismiss();
    }

    @Override
    public  Aweme getAweme() {
        return this.primary.getAweme();
    }

    @Override
    public  CommentPageInfo getCommentState() {
        return this.primary.getCommentState();
    }

    @Override
    public  boolean isEmpty() {
        return this.primary.isEmpty();
    }

    @Override
    public  boolean isInputVisible() {
        return this.secondary.isInputVisible();
    }

    @Override
    public  void onDismiss() {
        this.userDelegate.onDismiss();
    }
}
