package Y;

import app.feed.ChangeListener;
import app.feed.NearbyTransferViewModel;
import app.feed.Observable;
import app.feed.PublishLogicFragment;
import app.feed.PublishProgressView;
import app.feed.PublishRecoverPanel;
import app.feed.ValueObserver;

import android.net.Uri;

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
            default:
                return;
        }
    }
}
