package Y;

import app.feed.ChangeListener;
import app.feed.LoginProviderContext;
import app.feed.LoginUserHelper;
import app.feed.NearbyTransferViewModel;
import app.feed.Observable;
import app.feed.PreviewEventReporter;
import app.feed.PublishLogicFragment;
import app.feed.PublishProgressView;
import app.feed.PublishRecoverPanel;
import app.feed.RecordLogicFragment;
import app.feed.ValueObserver;

import android.net.Uri;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * One observer for many live values: l0 is the object the caller captured and index picks the body
 * that handles each new value. An index with no body ignores the value. T is the type of the
 * observed value.
 */
public class AwS0S0100000_1<T> implements ChangeListener<T>, ValueObserver<T>, Observable<T> {
    public final Object l0;
    public final int index;

    public AwS0S0100000_1(Object l0, int index) {
        this.l0 = l0;
        this.index = index;
    }

    @Override
    public final void onChanged(T value) {
        switch (this.index) {
            case 111:
                // The publish page follows the marketplace status it observes.
                ((PublishLogicFragment) this.l0).updateMarketplaceEnable((Integer) value);
                return;
            case 211:
                // Each slot of the progress view shows the cover its publish state holds.
                ((PublishProgressView) this.l0).firstImage.setImageURI((Uri) value);
                return;
            case 212:
                ((PublishProgressView) this.l0).secondImage.setImageURI((Uri) value);
                return;
            case 213:
                ((PublishProgressView) this.l0).thirdImage.setImageURI((Uri) value);
                return;
            case 214:
                // The panel's dismiss event carries the source that asked for it.
                ((PublishRecoverPanel) this.l0).dismissPanel((String) value);
                return;
            case 403:
                // The network came or went: the banner is worked out again.
                ((NearbyTransferViewModel) this.l0).updateButtonState();
                return;
            case 271: {
                // The speed panel opened or closed: an open panel is speed mode 1, a closed one 2
                // (as setRecordControlsVisible picks them), and the change is reported as the
                // observer setup reports an already open panel.
                RecordLogicFragment page = (RecordLogicFragment) this.l0;
                boolean open = Boolean.TRUE.equals(value);
                page.setSpeedMode(open ? 1 : 2);
                PreviewEventReporter.reportEditSpeed(open, page.camera().recordContext);
                return;
            }
            case 398:
                // A login's user goes to the function the caller captured (bindGoogleOneTap's
                // LambdaHandler 159 completes the one-tap login with it).
                ((kotlin.jvm.functions.Function1<Object, ?>) this.l0).invoke(value);
                return;
            case 399: {
                // AccountManager.loginWithProvider: the user the provider login brought is signed
                // in under its platform, as the one-tap login completes its own; a failed login
                // (null) does nothing.
                LoginProviderContext login = (LoginProviderContext) this.l0;
                if (value != null) {
                    LoginUserHelper.completeLogin((User) value, login.platform);
                }
                return;
            }
            case 142:
                // MusicPanel.observeData: a recommend list result goes through the panel's
                // recommend-result handler (list page, held result, pending selection).
                app.feed.ActionBindingHandler.handleRecommendMusicResult(new app.feed.ActionBindingHandler(kotlin.LazyKt.lazyOf(this.l0), 142), value);
                return;
            case 143:
                // The same for a favorite list result.
                app.feed.ActionBindingHandler.handleFavoriteMusicResult(new app.feed.ActionBindingHandler(kotlin.LazyKt.lazyOf(this.l0), 143), value);
                return;
            case 171:
            case 172:
            case 173:
            case 174:
            case 175:
            case 176: {
                // PhotoModeFragment: item events, image and filter state, save state and save
                // toast are read by loadItems, so the menu is built again (as ChangeObserver 38).
                app.feed.PhotoModeFragment fragment = (app.feed.PhotoModeFragment) this.l0;
                if (fragment.listAdapter != null) {
                    fragment.listAdapter.setItems(fragment.loadItems());
                }
                return;
            }
            case 344: {
                // PhotoStickerFragment: the preview's play position reaches every sticker of the
                // current image (each shows or hides itself by its time range).
                app.feed.PhotoStickerFragment fragment = (app.feed.PhotoStickerFragment) this.l0;
                if (value != null) {
                    long position = ((Long) value).longValue();
                    for (app.feed.SegmentHolder sticker : fragment.getStickersAt(fragment.getCurrentIndex())) {
                        sticker.setPlayTime(position);
                    }
                }
                return;
            }
            case 340: {
                // PhotoStickerFragment: a new preview area is applied to the sticker containers,
                // as onActivityCreated applies the first one.
                app.feed.PhotoStickerFragment fragment = (app.feed.PhotoStickerFragment) this.l0;
                fragment.applyPreviewArea(fragment.overlayContainer, fragment.bottomContainer, fragment.bottomBarContainer, fragment.topContainer);
                return;
            }
            default:
                return;
        }
    }
}
