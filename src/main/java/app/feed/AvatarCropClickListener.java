/*
 * Crops the avatar image and starts its upload. On a click it reads the owner fragment's source
 * bitmap and crop view, and maps the view's cropRect into bitmap pixels through the on-screen
 * image bounds. It then passes the cropped bitmap and an entry source, with the upload view model,
 * to a callable run on the background pool.
 */
package app.feed;

import Y.ACallableS0S1200000_1;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.BaseBundle;
import android.view.View;

public final class AvatarCropClickListener implements ClickDebouncerListener {
    public AvatarCropFragment owner;
    public AvatarCropClickListener(AvatarCropFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDebouncedClick(View v) {
        final AvatarCropFragment f = owner;
        Bitmap bmp = f.sourceBitmap;
        if (bmp == null) return;
        ZoomableImageView iv = f.cropView;
        if (iv == null) return;

        // Only crop while no touch gesture is in progress
        int mode = iv.touchMode;
        if (mode != 0) return;

        AvatarFlowTracker.setStage(5);

        // Get display rect and crop rect to compute crop region
        RectF drawingRect = iv.getDisplayRect(null);
        Rect cropRect = iv.cropRect;

        // Bitmap pixels per view unit on each axis. Example: a 1000x1000 bitmap shown at 500x500
        // from (100,200) with cropRect (150,250,550,650) gives scale 2, left 100, top 100, and
        // width and height 800.
        float scaleFactor = (float) bmp.getWidth() / drawingRect.width();
        float scaleFactorH = (float) bmp.getHeight() / drawingRect.height();
        int cropLeft   = (int) (((float) cropRect.left - drawingRect.left) * scaleFactor);
        int cropTop    = (int) (((float) cropRect.top  - drawingRect.top) * scaleFactorH);
        int cropWidth  = (int) ((float) cropRect.width() * scaleFactor);
        int cropHeight = (int) ((float) cropRect.height() * scaleFactorH);

        // Clamp the region to the bitmap bounds
        if (cropLeft < 0)  cropLeft = 0;
        if (cropTop < 0)   cropTop  = 0;
        if (cropWidth > bmp.getWidth() - cropLeft)   cropWidth  = bmp.getWidth() - cropLeft;
        if (cropHeight > bmp.getHeight() - cropTop)  cropHeight = bmp.getHeight() - cropTop;

        // The clamps above keep left+width and top+height inside the bitmap, which createBitmap
        // requires.
        Bitmap croppedBitmap = Bitmap.createBitmap(bmp, cropLeft, cropTop, cropWidth, cropHeight);
        if (croppedBitmap == null) {
            AvatarFlowTracker.finishWithSource("Generate Bitmap error");
            return;
        }

        // The source stays empty when there are no arguments or no enter_from string.
        String source = "";
        BaseBundle args = f.getArguments();
        String fromBundle = args != null ? args.getString("enter_from") : null;
        if (fromBundle != null) source = fromBundle;

        AvatarUploadViewModel vm = f.getUploadViewModel();
        // savedFlag is set true before the callable is queued.
        ProfileEventSender.setOnMainThread(vm.savedFlag, true);
        TaskExecutor.call(
                new ACallableS0S1200000_1(vm, croppedBitmap, source, 15),
                ThreadPools.background(), null);
    }

    @Override
    public void onClick(View v) {
        ClickDebouncer.dispatch(this, v);
    }

}
