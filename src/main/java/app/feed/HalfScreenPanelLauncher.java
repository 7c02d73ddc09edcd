/*
 * Opens, tracks and closes half-screen panels on the current FragmentActivity. openPanelInternal
 * reuses a handle from the activity's ActivityPanelManager when findExistingPanel finds one.
 * Otherwise createPanel builds a new handle from the panel type and a derived LoginRequestConfig.
 * The panel is then shown under a tag and recorded by title in a map of weak references plus an
 * ordered title list. putPanel adds to both; closePanel and PanelListenerProxy.onClosed remove
 * from both.
 */
package app.feed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.ss.android.ugc.aweme.im.api.IIMService;
import com.ss.android.ugc.aweme.im.service.IMServiceImpl;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Opens, tracks and closes the half-screen panels.
 */
public final class HalfScreenPanelLauncher implements PanelLauncher {
	public boolean active;
	/** Set once the launcher may keep a share panel for reuse. */
	public boolean reusable;
	/**
	 * While true, a SHARE_VIDEO request with PersistentPanelParams always gets a freshly built
	 * panel. openPanelInternal clears it after building one.
	 */
	public boolean opening;

	/**
	 * Lazily built map from panel title to a WeakReference, read through getPanelMap, so a tracked
	 * panel that nothing else holds can be collected.
	 */
	public final LazyFactoryValue panelMap$delegate = LazyFactory.create(StringTable.get(712));
	/**
	 * Lazily built ordered title list whose last entry is what closePanel treats as most recent. A
	 * title can appear more than once: closePanel removes every copy, while
	 * PanelListenerProxy.onClosed removes only the first.
	 */
	public final LazyFactoryValue keyList = LazyFactory.create(StringTable.get(708));
	public final LazyFactoryValue cacheMap$delegate = LazyFactory.create(StringTable.get(711));

	/**
	 * Falls back to the current host activity. Returns null when neither exists, else that
	 * activity's ActivityPanelManager view model.
	 */
	public static PanelCache getPanelManager(FragmentActivity ownerア) {
		FragmentActivity owner;
		if ((owner = ownerア) == null) {
			owner = getCurrentActivity();
		}

		if (owner != null) {
			return ViewModelLookup.of(owner, null).get(ActivityPanelManager.class);
		}
		return null;
	}

	/**
	 * Reads PanelSwitchMaps.MODE at typeア - 1, so typeア must be at least 1; a value of 0 throws
	 * ArrayIndexOutOfBoundsException. A slot holding 1 never reuses a panel. A slot holding 2 asks
	 * the activity's manager, and gives null when no FragmentActivity is available. Any other slot
	 * throws IllegalFeedTypeException.
	 */
	public static MediaPlayerHandle findExistingPanel(int typeア, HalfScreenPanelType titleア, Activity keyア) {
		switch (PanelSwitchMaps.MODE[typeア - 1]) {
			case 1: {
				return null;
			}
			case 2: {
				PanelCache itemア = getPanelManager((FragmentActivity) (keyア instanceof FragmentActivity ? keyア : null));
				return itemア != null ? itemア.getPanel(titleア) : null;
			}
			default: {
				throw new IllegalFeedTypeException();
			}
		}
	}

	/**
	 * Returns null without showing anything when the host is null or finishing. When a fragment
	 * with the same tag is already attached, it still returns the reused or built handle, but does
	 * not reconfigure, register or show it again.
	 */
	private MediaPlayerHandle openPanelInternal(int keyア, HalfScreenPanelType ownerア, String typeア, LoginRequestConfig titleア, PanelLifecycleCallback ageア, FragmentActivity idア) {
		TraceRunner.runTraced("open_half_panel", StringTable.get(709));
		if (idア != null && !idア.isFinishing()) {
			FragmentManager supportFragmentManager = idア.getSupportFragmentManager();
			// Joins a fixed prefix, the type's toString() and the params' panelTag. A type
			// printing COMMENT with tag "x" gives "not_persistent_panel_COMMENTx".
			String tag = "not_persistent_panel_" + ownerア.toString() + titleア.panelTag;
			MediaPlayerHandle existPanel = findExistingPanel(keyア, ownerア, idア);
			// Recreate when nothing is cached, or the cached share panel can't be reused
			if (existPanel == null
					|| (ownerア == HalfScreenPanelType.SHARE_VIDEO
					&& titleア instanceof PersistentPanelParams
					&& this.opening)
					|| (ownerア == HalfScreenPanelType.SHARE_VIDEO
					&& existPanel instanceof HalfDialogFragment
					&& !((HalfDialogFragment) existPanel).getLoaded())) {
				existPanel = createPanel(idア, keyア, ownerア, typeア, titleア);
				// After this, a later SHARE_VIDEO persistent request can reuse the cached panel
				// until opening is set again.
				this.opening = false;
			}
			if (supportFragmentManager.findFragmentByTag(tag) == null) {
				existPanel.setParams(titleア);
				// Wrapping in PanelListenerProxy keeps the launcher's title map and list in step
				// on ready and close, and releases one-off panels after they close.
				existPanel.setListener(wrapListener(ageア, keyア));
				putPanel(PanelSizeUtils.getPanelTitle(existPanel), existPanel);
				existPanel.showPanel(supportFragmentManager, tag);
				TraceRunner.runTraced("open_half_panel_success", StringTable.get(710));
				// Runs the show transaction immediately, so the fragment is attached before the IM
				// session cleanup and before the handle is returned.
				supportFragmentManager.executePendingTransactions();
				if (ownerア == HalfScreenPanelType.SHARE_PROFILE
						|| ownerア == HalfScreenPanelType.SHARE_VIDEO
						|| ownerア == HalfScreenPanelType.SHARE
						|| ownerア == HalfScreenPanelType.PROFILE) {
					IIMService im = IMServiceImpl.getInstance();
					im.removeSession("half_panel_share");
					im.clearSession("share_panel");
				}
			}
			return existPanel;
		}
		return null;
	}

	/**
	 * Dispatches on PanelSwitchMaps.PANEL. Slots 1 to 13 build a config and pick a factory through
	 * PanelSwitchMaps.WEB_PANEL. Slot 14 makes a CommentPanelFragmentController and passes it no
	 * config here. Slot 15 always uses BulletPanelFactory. In ACTIVITY mode the new panel is also
	 * stored in the activity's cache, replacing any earlier panel of that type.
	 */
	public static MediaPlayerHandle createPanel(Activity idア, int keyア, HalfScreenPanelType ownerア, String typeア, LoginRequestConfig titleア) {
		MediaPlayerHandle p;
		switch (PanelSwitchMaps.PANEL[ownerア.ordinal()]) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13: {
				// Converts from dp only when heightInDp is set, then caps at the available height,
				// so 2000 px with 1600 available becomes 1600.
				int h = Math.min(!titleア.heightInDp ? titleア.height : (int) DensityUtils.dpToPx((Context) PlayerKitAppContext.application, (float) titleア.height),
						PanelSizeUtils.getAvailableHeight());
				// Copies marginTop, dimBackground and keepAlive from the caller's config, sets the
				// type, and sets the first flag except in ONE_OFF mode. Other fields of the
				// caller's config, such as panelTag, are not carried into the panel.
				LoginRequestConfig LoginRequestConfigいまここ = new LoginRequestConfig(
						keyア != PanelMode.ONE_OFF,
						titleア.marginTop,
						h,
						false,
						false,
						ownerア,
						titleア.dimBackground,
						titleア.keepAlive,
						null,
						272);
				switch (PanelSwitchMaps.WEB_PANEL[ownerア.ordinal()]) {
					case 1:
					case 2:
						p = (MediaPlayerHandle) LoginPanelFactory.createPanel(typeア, LoginRequestConfigいまここ);
						break;
					case 3:
					case 4:
					case 5:
					case 6: {
						// Share-panel entrances are appended to the URL's builder by
						// ProfileMenuBuilder; a null entrance list is replaced with an empty one.
						Uri.Builder uriBuilder = Uri.parse(typeア).buildUpon();
						ProfileMenuBuilder profileMenuBuilder = ProfileMenuBuilder.INSTANCE;
						EntranceType entranceType = EntranceType.ENTRANCE_TYPE_SHARE_PANEL;
						List<EntranceInfo> entrances = EntranceManager.INSTANCE.getEntrancesByType(entranceType);
						profileMenuBuilder.appendParams(uriBuilder, entrances == null ? Collections.<EntranceInfo>emptyList() : entrances);
						p = BulletPanelFactory.createPanel(uriBuilder.build().toString(), LoginRequestConfigいまここ);
						break;
					}
					default:
						p = BulletPanelFactory.createPanel(typeア, LoginRequestConfigいまここ);
						break;
				}
				break;
			}
			case 14: {
				p = new CommentPanelFragmentController();
				break;
			}
			case 15: {
				int h = Math.min(!titleア.heightInDp ? titleア.height : (int) DensityUtils.dpToPx((Context) PlayerKitAppContext.application, (float) titleア.height),
						PanelSizeUtils.getAvailableHeight());
				// Same height rule as slots 1 to 13, but keepAlive is always false and WEB_PANEL
				// is not consulted.
				LoginRequestConfig LoginRequestConfigいまここ = new LoginRequestConfig(
						keyア != PanelMode.ONE_OFF,
						titleア.marginTop,
						h,
						false,
						false,
						ownerア,
						titleア.dimBackground,
						false,
						null,
						400);
				p = BulletPanelFactory.createPanel(typeア, LoginRequestConfigいまここ);
				break;
			}
			default: {
				throw new IllegalFeedTypeException();
			}
		}

		if (keyア == PanelMode.ACTIVITY) {
			PanelCache itemア = getPanelManager((FragmentActivity) (idア instanceof FragmentActivity ? idア : null));
			if (itemア != null) {
				itemア.putPanel(ownerア, p);
			}
		}
		return p;
	}

	/**
	 * Only panels findExistingPanel can find for the current activity are seen; no activity or no
	 * cached handle reports false.
	 */
	public static boolean isPanelOpen(HalfScreenPanelType titleア) {
		MediaPlayerHandle existing = findExistingPanel(PanelMode.ACTIVITY, titleア, getCurrentActivity());
		if (existing != null) {
			return existing.isShowing();
		} else {
			return false;
		}
	}

	/**
	 * Hides the comment panel controller only when its isEmpty() is true, and reports whether it
	 * did. A null activity or missing controller gives false.
	 */
	public static boolean dismissHalfPanel(Activity activityア) {
		if (activityア == null) {
			return false;
		}
		CommentPanelController feedController = CommentPanelRegistry.getFeedController(activityア);
		if (feedController != null && feedController.isEmpty()) {
			feedController.setVisible(false);
			return true;
		}
		return false;
	}

	/**
	 * Checks nine types in order and stops at the first open one; SHARE_VIDEO and SHARE_WEB are
	 * not among them.
	 */
	public static boolean isAnyPanelOpen() {
		return isPanelOpen(HalfScreenPanelType.COMMENT)
				|| isPanelOpen(HalfScreenPanelType.SHARE)
				|| isPanelOpen(HalfScreenPanelType.LOGIN)
				|| isPanelOpen(HalfScreenPanelType.PROFILE)
				|| isPanelOpen(HalfScreenPanelType.SELECT_CONTACT)
				|| isPanelOpen(HalfScreenPanelType.LOGIN_SELECT_ACCOUNT)
				|| isPanelOpen(HalfScreenPanelType.SHARE_WEB_AD)
				|| isPanelOpen(HalfScreenPanelType.EXPAND_PANEL)
				|| isPanelOpen(HalfScreenPanelType.REPOST_POPUP);
	}

	/**
	 * Hides the current activity's comment controller without the isEmpty() check that
	 * dismissHalfPanel applies.
	 */
	public static void dismissCurrent() {
		FragmentActivity activity;
		if ((activity = getCurrentActivity()) != null) {
			CommentPanelController register = CommentPanelRegistry.getFeedController(activity);
			if (register != null) {
				register.setVisible(false);
			}
			return;
		}
	}

	public static final Map getCache(HalfScreenPanelLauncher launcher) {
		return (Map) launcher.cacheMap$delegate.getValue();
	}

	public static FragmentActivity getCurrentActivity() {
		Activity activity;
		// Prefers the tracked current activity, then the top of ActivityStack; null if neither is
		// a FragmentActivity.
		return (FragmentActivity) ((
				(activity = ActivityTracker.instance.getCurrentActivity()) instanceof FragmentActivity) ?
				activity :
				(
						(activity = ActivityStack.getTopActivity()) instanceof FragmentActivity
								? activity :
								null
				)
		);
	}

	/**
	 * Emits the same trace marker that openPanelInternal emits on entry; logOpenSuccess matches
	 * the one after a successful show.
	 */
	public static void logOpenStart() {
		TraceRunner.runTraced("open_half_panel", StringTable.get(709));
	}

	public static void logOpenSuccess() {
		TraceRunner.runTraced("open_half_panel_success", StringTable.get(710));
	}

	// impl: PanelLauncher
	@Override
	public final MediaPlayerHandle createPanel(int typeア, HalfScreenPanelType titleア) {
		return findExistingPanel(typeア, titleア, getCurrentActivity());
	}

	public final MediaPlayerHandle openPanel(int typeア, HalfScreenPanelType titleア, String keyア, LoginRequestConfig ownerア, PanelLifecycleCallback ageア) {
		return openPanelInternal(typeア, titleア, keyア, ownerア, ageア, getCurrentActivity());
	}

	public final PanelLifecycleCallback wrapListener(PanelLifecycleCallback ageア, int keyア) {
		return new PanelListenerProxy(this, ageア, keyア);
	}

	public final Map<String, WeakReference<MediaPlayerHandle>> getPanelMap() {
		return (Map) this.panelMap$delegate.getValue();
	}

	@Override
	public final void openPanel(FragmentActivity hostア, String keyア, CommentPanelParams ownerア) {
		openPanelInternal(PanelMode.ACTIVITY, HalfScreenPanelType.COMMENT, keyア, ownerア, null, hostア);
	}

	/**
	 * A non-empty title that is not tracked is ignored, and so is an empty title when the list is
	 * empty. With list ["a","b"], closePanel("") closes "b". With DESTROY, the handle is released
	 * either by containsPanel or here, unless no activity manager exists.
	 */
	public final void closePanel(String titleア, HalfDialogLevel ownerア) {
		String title = titleア;
		if (!getPanelMap().containsKey(titleア)) {
			// An empty title closes the most recently opened panel
			if (getKeyList().isEmpty() || titleア.length() != 0) {
				return;
			}
			title = getKeyList().get(getKeyList().size() - 1);
		}

		if ((title) != null) {
			Reference panelRef = (Reference) getPanelMap().remove(title);
			getKeyList().removeAll(Collections.singleton(title));
			if (panelRef != null) {
				MediaPlayerHandle panelItem = (MediaPlayerHandle) panelRef.get();
				if (panelItem != null) {
					// onHidden runs before any release, whichever level is passed.
					panelItem.onHidden();
					if (ownerア == HalfDialogLevel.DESTROY) {
						PanelCache managerItem = getPanelManager((FragmentActivity) null);
						if (managerItem != null && !managerItem.containsPanel(panelItem)) {
							panelItem.release();
						}
					}
					IMServiceImpl.getInstance().refreshSessions();
				}
			}
			return;
		}
	}

	/**
	 * Putting a title again replaces its map entry but appends another copy to the list.
	 */
	public final void putPanel(String titleア, MediaPlayerHandle panelア) {
		getPanelMap().put(titleア, new WeakReference(panelア));
		getKeyList().add(titleア);
	}

	public final List<String> getKeyList() {
		return (List) this.keyList.getValue();
	}

	@Override
	public final void trackEvent(String keyア) {
		// Opens a SHARE_WEB panel in ACTIVITY mode. ShareWebPanelParams carries type SHARE, but
		// createPanel builds its config from the SHARE_WEB argument.
		openPanel(PanelMode.ACTIVITY, HalfScreenPanelType.SHARE_WEB, keyア, new ShareWebPanelParams(), null);
	}

	@Override
	public final void trackView(String keyア) {
		int typeア = PanelMode.ACTIVITY;
		HalfScreenPanelType titleア = HalfScreenPanelType.SHARE;
		SharePanelParams ownerア = new SharePanelParams();
		FragmentActivity hostア = getCurrentActivity();
		if (hostア == null) {
			return;
		}
		// Captures the host now but defers the actual open to a PanelLaunchTask posted through
		// MainLooperPoster; with no current FragmentActivity nothing is posted.
		MainLooperPoster.post3(new PanelLaunchTask(this, typeア, titleア, hostア, keyア, ownerア));
	}
}
