/*
 * Lookup tables that turn an enum constant's ordinal into a small case number starting at 1, so a
 * switch can branch on TransformOp and MediaType values. Slots never assigned stay 0, which
 * matches no case. Each assignment sits in its own try block catching NoSuchFieldError, so a
 * constant that is absent at run time leaves its slot at 0 instead of failing class setup.
 */
package app.feed;

import com.ss.android.vesdklite.utils.mediaInfo.MediaType;

public final class TransformOpClipTypeSwitchMaps {

    /**
     * Sized from TransformOp.values(), so it has one slot per constant; Reset through Translate
     * get cases 1 to 6.
     */
    public static final int[] $SwitchMap$app$feed$TransformOp = new int[TransformOp.values().length];
    /**
     * Assigned in the static block below, once MediaType.values() gives its size.
     */
    public static final int[] $SwitchMap$com$ss$android$vesdklite$utils$mediaInfo$MediaClipType;

    static {
        try {
            $SwitchMap$app$feed$TransformOp[
                    TransformOp.Reset.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$feed$TransformOp[
                    TransformOp.CropSrc.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$feed$TransformOp[
                    TransformOp.Crop.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$feed$TransformOp[
                    TransformOp.ScaleAbsolute.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$feed$TransformOp[
                    TransformOp.ScaleRelative.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$feed$TransformOp[
                    TransformOp.Translate.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        // These case numbers follow their own order, not ClipType codes: TEClipType_Image maps to
        // case 4 while ClipType.IMAGE is 2.
        $SwitchMap$com$ss$android$vesdklite$utils$mediaInfo$MediaClipType = new int[MediaType.values().length];
        try {
            $SwitchMap$com$ss$android$vesdklite$utils$mediaInfo$MediaClipType[
                    MediaType.TEClipType_Audio_Video.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ss$android$vesdklite$utils$mediaInfo$MediaClipType[
                    MediaType.TEClipType_Audio.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ss$android$vesdklite$utils$mediaInfo$MediaClipType[
                    MediaType.TEClipType_Video.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ss$android$vesdklite$utils$mediaInfo$MediaClipType[
                    MediaType.TEClipType_Image.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ss$android$vesdklite$utils$mediaInfo$MediaClipType[
                    MediaType.TEClipType_RAW_RGBA.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$ss$android$vesdklite$utils$mediaInfo$MediaClipType[
                    MediaType.TEClipType_ImageVideo.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
