package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callbacks bound to one owner, chosen by index.
 * 37: the publish page's share row selection (title, checked). The selected platform is stored as
 * the share type and deselecting clears it, as the settings page's share row does.
 * 61, 62: ImageBatchUploadCallback's image complete / image failed (image index, upload info).
 * 48, 50: the long-click action of the photo menu's first two export items. The video menu builds
 * the same items (ids 12 and 13) with a long-click that only consumes the press.
 * 47, 49, 51, 52, 55-60: the photo menu's (PhotoModeFragment) other clicks and long clicks, done as
 * the video menu (EditMenuFragment) does them for the same item ids, through the image edit page
 * above it. 53, 54 (item 20) have no body.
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
                PublishSettingsUiUtils.updateShareSelectedState((String) a, (Boolean) b);
                return Unit.INSTANCE;
            case 48:
            case 50:
            // 52, 56, 58: long presses of the photo menu's filter, beauty and save items, only
            // swallowed as the video menu's same items are.
            case 52:
            case 56:
            case 58:
                return Unit.INSTANCE;
            case 47:
            case 49:
            case 55: {
                // The photo menu's items 12 (text), 13 (stickers) and 17 (beauty): opened through
                // the image edit page's VideoEditPresenter.enterEditPage, as EditMenuFragment opens
                // the same items of the video menu (exportOuterImages, exportInnerVideo,
                // openFaceBeauty).
                ImageEditFragment page = findParent((androidx.fragment.app.Fragment) this.owner, ImageEditFragment.class);
                if (page != null && page.getLogViewModel() != null) {
                    page.getLogViewModel().enterEditPage(this.index == 47 ? EditCategory.TEXT
                            : this.index == 49 ? EditCategory.STICKER : EditCategory.BEAUTY);
                }
                return Unit.INSTANCE;
            }
            case 51: {
                // The photo menu's filter item: the filter panel, through the page's filter view
                // model, as EditMenuFragment.openFilterPanel does.
                ImageEditFragment page = findParent((androidx.fragment.app.Fragment) this.owner, ImageEditFragment.class);
                if (page != null) {
                    page.getFilterViewModel().showPanel(true);
                }
                return Unit.INSTANCE;
            }
            case 57: {
                // The photo menu's save item: saved to the device through the save controller, as
                // EditMenuFragment.saveToDevice does, with the image edit page's view models.
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.owner;
                ImageEditFragment page = findParent(fragment, ImageEditFragment.class);
                if (page != null) {
                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    new PublishSaveController(activity, (CreationFragment) fragment, activity.getSupportFragmentManager(),
                            page.getCreationViewModel(), page.getImageViewModel()).trySave();
                }
                return Unit.INSTANCE;
            }
            case 59:
            case 60: {
                // The photo menu's trim item (click and long click): the trim panel, as the video
                // menu's openTrimPanel opens it (DraftEditor.toggleEditorPanel(true)).
                DraftEditor editor = findParent((androidx.fragment.app.Fragment) this.owner, DraftEditor.class);
                if (editor != null) {
                    editor.toggleEditorPanel(true);
                }
                return Unit.INSTANCE;
            }
            case 61:
                // An image of the batch finished (ImageBatchUploadCallback, "ImageComplete"): its upload
                // info is kept under its path, where the batch's end reads the storage key.
                ((ImageBatchUploadCallback) this.owner).action.mContext.put(
                        ((ImageBatchUploadCallback) this.owner).action.imagePaths.get(((Number) a).intValue()),
                        (com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader.ImageUploadInfo) b);
                return Unit.INSTANCE;
            case 62:
                // An image of the batch failed (ImageBatchUploadCallback, "ImageFailed"): the upload fails
                // with its info.
                ((ImageBatchUploadCallback) this.owner).action.onImageUploadFailed(
                        (com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader.ImageUploadInfo) b);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }

    /** The nearest parent fragment of the given type, or null when none is above. */
    static <T> T findParent(androidx.fragment.app.Fragment fragment, Class<T> type) {
        for (androidx.fragment.app.Fragment f = fragment.getParentFragment(); f != null; f = f.getParentFragment()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
