package app.feed;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener shared by many screens: the index picks which captured owner's action a click
 * runs. An index without a case does nothing.
 */
public final class SharedViewClickDispatcher implements View.OnClickListener {

    public final Object target;

    public final int index;

    public SharedViewClickDispatcher(Object target, int index) {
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
            case 42:
                // A tap on the comment text field brings up the keyboard with the emoji bar.
                ((CommentInputBarView) target).showKeyboard();
                break;
            case 44:
                // The @ button: the panel's show opens the mention panel and inserts "@".
                ((CommentInputPanel) target).show();
                break;
            case 46: {
                // An emoji cell: its text goes to the listener, which appends it to the editor
                // (CommentKeyListener.onError appends the string it gets).
                CommentInputListener listener = ((CommentEmojiGridAdapter) target).emojiPanelListener;
                if (listener != null) {
                    listener.onError(String.valueOf(((android.widget.TextView) v).getText()));
                }
                break;
            }
            case 47: {
                // The emoji page's corner button (bv4): the listener's onClose, one backspace.
                CommentInputListener listener = ((CommentEmojiPagerAdapter) target).emojiPanelListener;
                if (listener != null) {
                    listener.onClose();
                }
                break;
            }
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
            case 67:
                // The video edit page's close view does what back does on the edit page
                // (DraftEditor.isInterceptingBack): the page model's publish action picks where
                // to go (draft, confirm, market or back).
                ((VideoEditFragment) target).isPrepared().dispatchPublishAction();
                break;
            case 88:
                // The image edit page's back button, the same as 67.
                ((ImageEditFragment) target).isPrepared().dispatchPublishAction();
                break;
            case 68:
                // The video edit page's "Next" (next_text): the page model gets the leave event
                // "next", as the media edit page's next button (cvf, EditPageClickListener) posts
                // it; the editor page (ChangeObserver 62) then goes through its publish path.
                ((VideoEditFragment) target).isPrepared().setMusicTrim(new EditActionEvent(false, true));
                break;
            case 89:
                // The image edit page's "Next" (cyc), the same as 68 (ObserverDispatcher 12).
                ((ImageEditFragment) target).isPrepared().setMusicTrim(new EditActionEvent(false, true));
                break;
            case 87:
                // A tap on the music panel's backdrop closes the panel, as back does.
                ((MusicPanelFragment) target).isInterceptingBack();
                break;
            case 103:
                // A tap on the recommendation panel's backdrop closes the panel, as back does.
                ((MusicRecommendFragment) target).isInterceptingBack();
                break;
            case 152: {
                // The recover page's button (bqq): it shows loading while the account is asked
                // back; the answer comes on the view model's codeLiveData (ChangeObserver 377).
                com.ss.android.ugc.aweme.login.recover.RecoverDeletedAccountActivity page =
                        (com.ss.android.ugc.aweme.login.recover.RecoverDeletedAccountActivity) target;
                ((LoadingButton) page._$_findCachedViewById(com.zhiliaoapp.musically.tg.R.id.bqq)).showLoading(true);
                page.getViewModel().recoverAccount();
                break;
            }
            case 153:
                // The recover page's other button (bpu): the account is not recovered and the
                // page closes (the screen ignores back).
            case 205:
            case 206:
                // The button (bna) both scan pages share, beside their QR icon (cjd): leaves the page.
                ((Activity) target).finish();
                break;
            case 207: {
                // The QR scan page's album button (cn7): a QR code is picked from the album.
                Activity activity = (Activity) target;
                activity.startActivity(new android.content.Intent(activity,
                        com.ss.android.ugc.aweme.profile.qrcode.QRCodeAlbumActivity.class));
                break;
            }
            case 105: {
                PermissionOnboardingPage page = (PermissionOnboardingPage) target;
                Activity activity = page.getActivity();
                if (activity != null) {
                    CreativePermissionManager.INSTANCE.requestShootPermission(activity, new PermissionCallbackA(this));
                }
                break;
            }
            case 106:
                // The record options panel's camera row asks for the shooting permissions.
                CreativePermissionManager.instance.requestShootPermission(
                        ((RecordOptionsPanel) target).requireActivity(), new PermissionCallbackB(this));
                break;
            case 107:
                // The record options panel's audio row asks for the shooting permissions.
                CreativePermissionManager.instance.requestShootPermission(
                        ((RecordOptionsPanel) target).requireActivity(), new PermissionCallbackC(this));
                break;
            case 135:
                // Accept: the profile is fetched, then FollowCallback handles the result.
                ((ProfileCardHolder) target).requestProfile(new FollowCallback(this, v));
                break;
            case 160: {
                // The detail list's marketplace bar opens the marketplace page, built as the
                // marketplace span and deep link build it; the bar stands for no one item, so the
                // id is empty, as in MarketplaceDeepLinkHandler.
                new MarketplaceClickSpan(null).onClick(v);
                break;
            }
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
            case 170:
            case 171:
                // A tap on the description's text frame or text: the description's click handler.
                ((DescriptionView) target).onDescriptionClick();
                break;
            case 210:
                // The sheet's close icon (icon_x_mark_small).
                ((LinkTextSheet) target).dismiss();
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
            case 110:
                // The optimized sticker toolbar's first item (a5k): the callback's resize action,
                // the one action of ToolbarPopupCallback besides the label (109) and delete.
                ((ToolbarPopupView) target).callback.onResize();
                break;
            case 111:
                // The optimized sticker toolbar's last item, "Delete" (a5i, d1d).
                ((ToolbarPopupView) target).callback.onDelete();
                break;
            case 113:
                // The action panel's "Edit" row (a5j, cw3): the listener's edit action, which
                // StickerMenuListener implements as onHide.
                ((ActionPanelBuilder) target).listener.onHide();
                break;
            case 194: {
                // The saved-data guide's other button (bpn) opens the free videos feed, as the
                // nearby guide's bpn does, with this guide's method and saved size (see onEvent).
                FreeVideosSavedView saved = (FreeVideosSavedView) target;
                NearbyNavigator.openFreeVideosFeed("no_more_videos",
                        java.util.Collections.singletonMap("data_saved", FreeVideosSavedView.formatSize(saved.view)));
                break;
            }
            case 211: {
                // The status text retries a failed load, as a tap on the status view itself does
                // (UserListStatusRetryClickListener).
                GridProfileListFragment grid = (GridProfileListFragment) target;
                if (grid.statusView != null && grid.statusView.currentStatus instanceof ProfileStateEvent) {
                    grid.getViewModel().handleLoadMore();
                }
                break;
            }
            case 216: {
                // A tap on a user row opens that user's profile, as a mention's tap does.
                new MentionClickableSpan(((com.ss.android.ugc.aweme.profile.model.User) target).uid).onClick(v);
                break;
            }
            case 217: {
                // The row's action view runs the action bind built for it.
                ContactActionRowViewHolder holder = (ContactActionRowViewHolder) target;
                if (holder.onClick != null) {
                    holder.onClick.invoke();
                }
                break;
            }
            case 232: {
                // A tap on the in-app push banner: the entrance is reported entered (to both
                // reporters, as its close is), its link is opened as the me-tab entrance opens
                // one, and the banner slides out.
                EntrancePopupWindow popup = (EntrancePopupWindow) target;
                DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_ENTER, popup.entry);
                ClientActionReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_ENTER, popup.entry);
                SchemeRouter.instance.open(popup.entry.link);
                popup.animateDismiss();
                break;
            }
            case 219:
                // The dialog's close button.
                ((ClosableLoadingDialog) target).dismiss();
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
            case 182:
                // The repost option sheet's close button.
                ((RepostOptionDialog) target).dismiss();
                break;
            case 184: {
                // The switch row runs its option's action, as a share item row runs its own
                // (ShareItemContainer: itemData.bindView).
                AwemeOptionAction action = ((DataSaverSwitchView) target).badge;
                if (action != null) {
                    action.bindView(v);
                }
                break;
            }
            case 185: {
                // The toggle row runs its option's action (DataSaverItemPresenter), as 184.
                AwemeOptionAction action = ((DataSaverToggleView) target).extraView;
                if (action != null) {
                    action.bindView(v);
                }
                break;
            }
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
            case 26: {
                // The age-gate popup's next button (enabled once a date is picked): the button
                // shows it is busy, the picked date goes out on the date channel and the submit
                // on the boolean one, as the date of birth page submits (ClickListener 32).
                AgeGateHomeFragment page = (AgeGateHomeFragment) target;
                page.hideLoading();
                DatePickerView picker = (DatePickerView) page.findViewCached(com.zhiliaoapp.musically.tg.R.id.bx1);
                if (picker != null) {
                    page.getViewModelInstance().lastShownLiveData.setValue(picker.current.getTime());
                }
                page.getViewModelInstance().shownLiveData.setValue(Boolean.TRUE);
                break;
            }
            case 43:
                // The comment bar's emoji button: the editor switches between its emoji panel and
                // the keyboard state (CommentInputBarView.toggleInputPanel).
                if (target instanceof CommentInputPresenter) {
                    ((CommentInputPresenter) target).host.editor.toggleInputPanel();
                }
                break;
            case 45: {
                // A quick emoji of the comment bar: its text goes into the comment input of the
                // page, through the panel's input controller.
                CommentInputController input = CommentPanelRegistry.getInputController((android.content.Context) target);
                if (input != null && v instanceof android.widget.TextView) {
                    input.appendText(String.valueOf(((android.widget.TextView) v).getText()));
                }
                break;
            }
            case 69:
                // The overlay shown over the clip panel while the music is synced: a tap cancels
                // the sync (the panels' click starts it, MusicSyncClickListener).
                ((MusicSyncFragment) target).cancelMusicSync();
                break;
            case 74:
            case 75:
                // The volume panel's two buttons (d27, c74): the drags have already applied the
                // volumes, so either closes the panel by turning its toggle off, as back does.
                ((VolumeEditFragment) target).getVolumeViewModel().setEnabled(false);
                break;
            case 85:
            case 86: {
                // The preview's select (85) and remove (86) buttons: the shown media is selected
                // or taken out of the selection through the view model, as the toggle does
                // (ThrottledBackClick).
                MediaPreviewFragment preview = (MediaPreviewFragment) target;
                if (preview.currentMedia != null) {
                    preview.getViewModel().notifyPreviewChanged(preview.currentMedia, index == 85);
                }
                break;
            }
            case 90:
            case 91:
                // The image preview's close button (bnb) and the common preview's btm close the
                // page through its rigger.
                ((CreationFragment) target).runWithPageRigger((kotlin.jvm.functions.Function1) null);
                break;
            case 102: {
                // The record page's music delete button: the music segment is cleared.
                CreativeViewModel model = ((RecordMusicFragment) target).getRecordViewModel();
                model.setMusicSegment(null, false);
                break;
            }
            case 130: {
                // The logged-out liked-all sheet's login button (c_l, the id of the profile's and
                // inbox's login buttons): the sheet closes and the login panel shows.
                androidx.fragment.app.DialogFragment sheet =
                        (androidx.fragment.app.DialogFragment) ((ObjectRef) target).element;
                if (sheet != null) {
                    sheet.dismiss();
                }
                com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager.getInstance().showLoginPanel();
                break;
            }
            case 131:
            case 133:
            case 137: {
                // The push card's relation text once it shows a settled status (its own listener,
                // RelationTextViewClickListener, then ignores taps): the follow controller acts on
                // the bound user (FollowPresenter.onFollowClicked: chat or the request dialog).
                PushBannerView banner;
                if (index == 131) {
                    banner = ((FollowStatusListener) target).followHolder.view;
                } else if (index == 133) {
                    banner = ((FollowRequestListener) target).parent.view;
                } else {
                    banner = ((ProfileFollowListener) target).parent.view;
                }
                FollowView controller = banner.relationTV.controller;
                if (controller != null) {
                    controller.onFollowClicked();
                }
                break;
            }
            case 132:
                // The follow card's right container: the tap goes to its relation text, the
                // follow button.
                ((FollowCard) target).view.relationTV.performClick();
                break;
            case 136:
                // The follow request card's right container: the tap goes to its accept button
                // (135).
                ((ProfileCardHolder) target).view.acceptTV.performClick();
                break;
            case 146:
                // The login dialog's close icon (cw_).
                ((AbstractLoginDialog) target).dismiss();
                break;
            case 165:
                // The profile's menu icon (com): the update badge (d0k, the capture) is marked
                // seen and the icon redrawn without it, and the more-actions sheet opens (the
                // settings page when it holds no other item).
                UpdateBadgeHelper.markProfileClicked();
                ProfileEntryHelper.bindToggleIcon(v instanceof android.widget.ImageView ? (android.widget.ImageView) v : null,
                        (android.widget.ImageView) target);
                ProfileNavigator.showMoreActions();
                break;
            case 168:
                // The feed's share button opens the share panel for the bound video; no target
                // user, so share_to_uid is empty.
                ((ShareActionViewHolder) target).shareAweme("");
                break;
            case 169: {
                // The video's anchor entrance opens the anchor's link.
                com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct anchor = ((AnchorEntrancePresenter) target).getAnchor();
                if (anchor != null && anchor.schema != null && !anchor.schema.isEmpty()) {
                    SchemeRouter.INSTANCE.open(v.getContext(), anchor.schema, null, null);
                }
                break;
            }
            case 186:
            case 187: {
                // The guide row of the repost sheet: its option (bvc) runs the row's primary
                // action, its action row (cbe) the secondary one (RepostOptionDialog sets both).
                DataSaverGuideView guide = (DataSaverGuideView) target;
                AwemeOptionAction action = index == 186 ? guide.action : guide.secondaryAction;
                if (action != null) {
                    action.bindView(v);
                }
                break;
            }
            case 190: {
                // The nearby intro page's button: the nearby transfer page opens, as the profile
                // entrance opens it once the intro was shown, and the intro closes.
                Activity intro = (Activity) target;
                AppRouter.open(intro, android.net.Uri.parse("aweme://detail").buildUpon()
                        .appendQueryParameter("type", "nearby_transfer").build().toString(), null, null);
                intro.finish();
                break;
            }
            default:
                break;
        }
    }
}
