package app.feed;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener with two captured objects; the index picks the action a click runs. An index
 * without a case does nothing.
 */
public final class SharedTwoTargetClickListener implements View.OnClickListener {

    // The first capture, under the names its readers use.
    public final Object target;
    public final Object captured;
    public final Object capturedTarget;

    // The second capture, under the names its readers use.
    public final Object panel;
    public final Object capturedContext;

    public final int index;

    public SharedTwoTargetClickListener(Object first, Object second, int index) {
        this.target = first;
        this.captured = first;
        this.capturedTarget = first;
        this.panel = second;
        this.capturedContext = second;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 8:
                // The comment bar's post button hands the typed text to the panel, which publishes
                // it unless it is blank or too long (CommentInputPresenter.setDelegate).
                new CommentPanelOwnerListener(this).onShow();
                break;
            case 16: {
                // A tap on a toolbar item runs the item's click handler with the item view, as
                // ToolBarLongClickListener does for long presses.
                ToolBarItemViewHolder holder = (ToolBarItemViewHolder) panel;
                if (holder.getAdapterPosition() == -1) {
                    break;
                }
                ToolBarItemModel item = holder.owner.items.get(holder.getPosition());
                if (item.onPreClick != null) {
                    item.onPreClick.invoke(holder.iconView);
                }
                if (item.onClick != null) {
                    item.onClick.invoke((View) captured, item);
                }
                break;
            }
            case 25:
            case 26: {
                // The push card's two buttons: primary confirms, secondary cancels; either
                // closes the card.
                PushPopupButtonCallbacks callbacks = (PushPopupButtonCallbacks) panel;
                Function0<Unit> action = index == 25 ? callbacks.onConfirm : callbacks.onCancel;
                if (action != null) {
                    action.invoke();
                }
                ((BasePushView) target).runCallback();
                break;
            }
            case 36:
                // The promotion dialog's close button.
                ((Dialog) target).dismiss();
                break;
            case 44:
                // The data saver sheet's cancel button.
                ((Dialog) panel).dismiss();
                break;
            case 50:
                // The close icon of the progress dialog.
                ((Dialog) panel).dismiss();
                break;
            case 54:
                // The notice's close icon.
                ((FloatingNoticeBuilder) panel).dismiss();
                break;
            case 55: {
                // The zero-rating notice's cancel: the entrance is reported closed, to the same
                // two reporters as its show; the dismiss that follows reports the dismiss.
                EntranceInfo entrance = (EntranceInfo) target;
                DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_CLOSE, entrance);
                ClientActionReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_CLOSE, entrance);
                break;
            }
            case 17: {
                // ThumbnailAdapter: the tapped thumbnail becomes the selected one (payload 1
                // refreshes just the indicators of the old and new rows) and the adapter's
                // onThumbnailClick gets its cover view and position.
                ThumbnailAdapter adapter = (ThumbnailAdapter) target;
                MediaViewHolder holder = (MediaViewHolder) panel;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    break;
                }
                int previous = adapter.selectedPos;
                adapter.selectedPos = position;
                adapter.notifyItemChanged(previous, 1);
                adapter.notifyItemChanged(position, 1);
                adapter.onThumbnailClick.invoke(holder.coverImage, position);
                break;
            }
            case 19:
                // MediaGridAdapter's check overlay (shown once two or more items are picked): the
                // item is taken out of the selection.
                if (target != null) {
                    ((MediaThumbnailItemListener) target).onItemRemoved((com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap) panel);
                }
                break;
            case 20:
                // MediaGridAdapter's cell: the item is selected.
                if (target != null) {
                    ((MediaThumbnailItemListener) target).onItemSelected((com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap) panel);
                }
                break;
            case 11:
                // The comment's action text (shown when the item has an extra): the extra's
                // callback runs with the view's context.
                ((CommentRetryInfo) panel).action.invoke(((View) target).getContext());
                break;
            case 12: {
                // A comment's like area (bound only while the like controls show): the panel's
                // input controller likes or unlikes it; CommentActionHandler.setReplyTarget runs
                // DiggCommentTask with the comment's digg state.
                CommentItem item = (CommentItem) panel;
                CommentInputController input = CommentPanelRegistry.getInputController(
                        ((CommentViewHolder) target).itemView.getContext());
                if (input != null) {
                    input.setReplyTarget(item.comment.cid, item.comment.replyId, item.digg);
                }
                break;
            }
            case 13: {
                // The comment author's avatar or name: the author's profile opens through
                // ProfileNavigator, as ProfileServiceImpl opens one (no enter method); "comment"
                // is the panel's own event name (NearbyActionDispatcher).
                com.ss.android.ugc.aweme.profile.model.User author = (com.ss.android.ugc.aweme.profile.model.User) panel;
                if (author != null && author.uid != null) {
                    ProfileNavigator.openProfile(author.uid, author.secUid != null ? author.secUid : "", "comment", "");
                }
                break;
            }
            case 15:
                // A policy notice's action button: the action goes to the same onApprove handler
                // that the body's linked actions get (setValues: ExposeCallbackHandler 94).
                new ExposeCallbackHandler(target, 94).invoke(panel);
                break;
            case 18:
                // The music card's title in the draft list: the list's action handler gets the
                // card click.
                ((LabelViewHolder) target).handler.onCardClicked((MusicEditEvent) panel);
                break;
            case 29:
                // A saved account row: the adapter's item click gets the account.
                ((UserItemViewHolder) target).adapter.onItemClick.invoke((UserAccountInfo) panel);
                break;
            case 31: {
                // The row's c6f icon: the adapter's item action gets the account and the row's
                // position (RemoveFeedItemAction takes it out of the list at that index).
                UserItemViewHolder holder = (UserItemViewHolder) target;
                holder.adapter.onItemAction.invoke((UserAccountInfo) panel, holder.getAdapterPosition());
                break;
            }
            case 45:
                // The guide's back button (bpt of the same layout, a3m): it leaves the page it is
                // shown on, as the nearby empty view's back button does (SharedViewClickDispatcher 159).
                if (((View) target).getContext() instanceof android.app.Activity) {
                    ((android.app.Activity) ((View) target).getContext()).finish();
                }
                break;
            case 47: {
                // The banner's tertiary button (shown when the config names its text): the
                // config's activity action runs on the pair page's activity.
                NearbyBannerConfig config = (NearbyBannerConfig) panel;
                android.app.Activity activity = ((TransferButtonBinder) target).root.getActivity();
                if (config.onShow != null && activity != null) {
                    config.onShow.invoke(activity);
                }
                break;
            }
            case 51:
                // The profile pendant: the activity button's jump link opens, as the tree opens
                // other server links (SchemeRouter.open).
                SchemeRouter.INSTANCE.open(v.getContext(), ((ProfileActivityButton) target).jumpLink, null, null);
                break;
            case 53: {
                // A top bar icon: the bar's listener is told the icon's config was picked.
                TopTabHandler handler = ((TopTabHolder) target).tabClickListener;
                if (handler != null) {
                    handler.onConfigChanged((TopAttachConfig) panel);
                }
                break;
            }
            case 10: {
                // A tap on a comment row: the panel's input replies to that comment, as the
                // row's long-press reply option does (BoundCallback 80).
                com.ss.android.ugc.aweme.comment.model.Comment comment = (com.ss.android.ugc.aweme.comment.model.Comment) panel;
                CommentInputController input = CommentPanelRegistry.getInputController(
                        ((CommentViewHolder) target).itemView.getContext());
                if (input != null && comment != null) {
                    input.setReplyTo(comment.cid, comment.replyId);
                }
                break;
            }
            case 42: {
                // The feed's comment button opens the video's comment panel over the activity,
                // as the photo page's comment button does (CommentPresenter.openComment).
                com.ss.android.ugc.aweme.feed.model.Aweme aweme = (com.ss.android.ugc.aweme.feed.model.Aweme) panel;
                android.app.Activity activity = ContextUtils.getActivity(v.getContext());
                if (aweme != null && activity instanceof androidx.fragment.app.FragmentActivity) {
                    feed.CommentPresenter.openComment((androidx.fragment.app.FragmentActivity) activity,
                            ((CommentCountViewHolder) target).getParam("enter_from"), aweme);
                }
                break;
            }
            case 43:
                // The data saver sheet's confirm button turns data saver on (with its toast) and
                // closes the sheet; 44 is its cancel.
                DataSaverManager.applyDataSaverMode(true, true);
                ((Dialog) panel).dismiss();
                break;
            default:
                break;
        }
    }
}
