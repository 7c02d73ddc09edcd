package app.feed;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener shared by many screens: the index picks which captured owner's action a click
 * runs. An index without a case does nothing.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    public final Object target;

    public final int index;

    public ClickDispatcher2(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 34:
                // The banner's close button.
                ((DownloadBannerView) target).hide();
                break;
            case 93:
                // A tap on the dimmed backdrop of the hashtag panel closes it.
                ((HashTagPanelView) target).hide();
                break;
            case 35:
                // The panel's close icon.
                ((ActionPanelView) target).setVisibility(View.GONE);
                break;
            case 51:
                ((MentionPanelListener) target).onMentionAdd();
                break;
            case 52:
                // The status view's button runs the state's action, if it has one.
                if (target != null) {
                    ((Function0<?>) target).invoke();
                }
                break;
            case 53:
                ConsentDialogManager.openPolicyPage("terms-of-service", (Activity) target);
                break;
            case 54:
                ConsentDialogManager.openPolicyPage("privacy-policy", (Activity) target);
                break;
            case 64: {
                DraftItemViewHolder holder = (DraftItemViewHolder) target;
                if (holder.actionHandler != null) {
                    holder.actionHandler.onItemClicked(holder.draftItem);
                }
                break;
            }
            case 65: {
                // The title bar's select/done text switches edit mode.
                DraftListFragment drafts = (DraftListFragment) target;
                drafts.isEditMode = !drafts.isEditMode;
                drafts.updateEditMode();
                break;
            }
            case 66: {
                // The delete item of a draft's long-press menu: runs the delete, then closes the menu.
                TransparentDialogFragment menu = (TransparentDialogFragment) target;
                if (menu.clickHandler != null) {
                    menu.clickHandler.onComplete();
                }
                menu.dismiss();
                break;
            }
            case 71:
                // The record button starts a take.
                ((VoiceOverFragment) target).startRecord(true);
                break;
            case 76:
                // Clearing the input lets the text watcher reset the search.
                ((FriendSearchFragment) target).searchInput.setText("");
                break;
            case 98:
                // The close button hides the countdown panel, as back does.
                ((CountdownFragment) target).isInterceptingBack();
                break;
            case 105: {
                PermissionOnboardingPage page = (PermissionOnboardingPage) target;
                Activity activity = page.getActivity();
                if (activity != null) {
                    PermissionManager2.INSTANCE.requestShootPermission(activity, new PermissionCallbackA(this));
                }
                break;
            }
            case 106:
                // The record options panel's camera row asks for the shooting permissions.
                PermissionManager2.instance.requestShootPermission(
                        ((RecordOptionsPanel) target).requireActivity(), new PermissionCallbackB(this));
                break;
            case 107:
                // The record options panel's audio row asks for the shooting permissions.
                PermissionManager2.instance.requestShootPermission(
                        ((RecordOptionsPanel) target).requireActivity(), new PermissionCallbackC(this));
                break;
            case 135:
                // Accept: the profile is fetched, then FollowCallback handles the result.
                ((ProfileCardHolder) target).requestProfile(new FollowCallback(this, v));
                break;
            case 162:
                ((QuickCommentView) target).onQuickAction(v.getId(), false);
                break;
            case 163:
            case 164:
                ((SearchEntryHolder) target).openSearch(v.getContext());
                break;
            case 172:
            case 173: {
                DescriptionView description = (DescriptionView) target;
                description.toggleExpand(!description.getViewModel().forceRefresh);
                break;
            }
            case 174:
                ((ViewStubTipHolder) target).hideTip();
                break;
            case 189: {
                // A tap anywhere on the frame runs its bound action.
                ClickableActionBase accessory = ((DataSaverFrameView) target).accessory;
                if (accessory != null) {
                    accessory.onAction();
                }
                break;
            }
            case 193:
            case 195:
                // The guide's close button removes the guide.
                ((ViewFactory) target).onEvent("close");
                break;
            case 212:
                // The mute bar's action does what its link text does.
                ((View.OnClickListener) target).onClick(v);
                break;
            case 109:
                // The sticker toolbar's label item, the same item (a5l, cvw) as the action
                // panel's 112.
                ((ToolbarPopupView) target).callback.onShow();
                break;
            case 112:
                ((ActionPanelBuilder) target).listener.onShow();
                break;
            case 219:
                // The dialog's close button.
                ((LoadingDialog3) target).dismiss();
                break;
            case 154:
            case 155:
            case 156:
            case 157:
            case 158: {
                // The detail page's close button, back button and nearby close icon, and the chat
                // detail page's back button and close icon (R.id.c7n, as on the detail page), leave
                // the page.
                Activity activity = ((androidx.fragment.app.Fragment) target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 159:
                // The back button of the nearby empty view leaves the page it is shown on.
                if (((View) target).getContext() instanceof Activity) {
                    ((Activity) ((View) target).getContext()).finish();
                }
                break;
            case 199: {
                // The offline return banner's cancel: the banner is down and its close is
                // reported, as ExposeCallbackHandler.closeOfflineBanner reports it.
                OfflineModeManager manager = (OfflineModeManager) target;
                manager.bannerVisible = false;
                java.util.Map<String, String> map = new java.util.LinkedHashMap<>();
                map.put("action_type", "close");
                map.put("enter_from", "offline_mode");
                com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl.getInstance()
                    .reportOfflineEvent("offline_return_fyp", map);
                break;
            }
            default:
                break;
        }
    }
}
