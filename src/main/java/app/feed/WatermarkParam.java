package app.feed;

import java.util.List;

/**
 * What to stamp on a compiled video or image album: the overlay items drawn over time ranges,
 * the image compile infos for watermarked album copies, and the output path.
 */
public final class WatermarkParam {
    public WatermarkItem[] items = new WatermarkItem[0];

    public List<ImageInfo2> imageInfos;

    public List<ImageInfo2> imageCompileInfos;

    public String path = "";
}
