package app.feed;

import java.util.List;

/**
 * What to stamp on a compiled video or image album: the overlay items drawn over time ranges,
 * the image compile infos for watermarked album copies, and the output path.
 */
public final class WatermarkParam {
    public WatermarkItem[] items = new WatermarkItem[0];

    public List<ImageCompileInfo> imageInfos;

    public List<ImageCompileInfo> imageCompileInfos;

    public String path = "";
}
