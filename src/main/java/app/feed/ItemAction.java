package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callbacks bound to one owner, chosen by index.
 * 37: the publish page's share row selection (title, checked). The selected platform is stored as
 * the share type and deselecting clears it, as the settings page's share row does.
 * 61, 62: UploadCallback2's image complete / image failed (image index, upload info).
 * 48, 50: the long-click action of the photo menu's first two export items. The video menu builds
 * the same items (ids 12 and 13) with a long-click that only consumes the press.
 */
public final class ItemAction implements Function2<Object, Object, Unit> {
    public final Object owner;
    public final int index;

    public ItemAction(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Unit invoke(Object a, Object b) {
        switch (this.index) {
            case 37:
                PublishUtils2.updateShareSelectedState((String) a, (Boolean) b);
                return Unit.INSTANCE;
            case 48:
            case 50:
                return Unit.INSTANCE;
            case 61:
                // An image of the batch finished (UploadCallback2, "ImageComplete"): its upload
                // info is kept under its path, where the batch's end reads the storage key.
                ((UploadCallback2) this.owner).action.mContext.put(
                        ((UploadCallback2) this.owner).action.imagePaths.get(((Number) a).intValue()),
                        (com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader.ImageUploadInfo) b);
                return Unit.INSTANCE;
            case 62:
                // An image of the batch failed (UploadCallback2, "ImageFailed"): the upload fails
                // with its info.
                ((UploadCallback2) this.owner).action.onImageUploadFailed(
                        (com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader.ImageUploadInfo) b);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
