package app.lambda;

import app.feed.ClipEditFragment;
import app.feed.PreviewScaleOp;
import app.feed.ViewfinderView;
import com.ss.android.ugc.aweme.profile.qrcode.scan.NearbyTransferQRcodeScanActivity;
import com.ss.android.ugc.aweme.profile.qrcode.scan.QRCodeScanActivity;
import com.zhiliaoapp.musically.tg.R;

/**
 * Runnables a page posts to its root view, chosen by index, so they run once the view is laid
 * out. 69: the clip edit page shrinks the edit preview into the room its top bar and side margins
 * leave (cleanUpEditing posts the matching PreviewScaleOp(true, 0) when the page is left).
 * 304, 305: the nearby transfer and QR code scan pages give their attached viewfinder its hint.
 */
public final class PostRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public PostRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 69: {
                ClipEditFragment page = (ClipEditFragment) owner;
                page.getEditVm().postPreviewEvent(new PreviewScaleOp(false, page.getTopMargin(), page.getSideMargin()));
                return;
            }
            case 304: {
                NearbyTransferQRcodeScanActivity page = (NearbyTransferQRcodeScanActivity) owner;
                ((ViewfinderView) page.getViewById(R.id.d23)).setLabelText(page.getString(R.string.profile_scan_hint));
                return;
            }
            case 305: {
                QRCodeScanActivity page = (QRCodeScanActivity) owner;
                ((ViewfinderView) page.getViewById(R.id.d23)).setLabelText(page.getString(R.string.profile_scan_hint));
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
