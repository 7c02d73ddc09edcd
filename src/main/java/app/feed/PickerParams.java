package app.feed;

import java.util.List;

/**
 * What a media pick asks for: the media types ("image", "video"), where from ("album" or
 * "camera"; the camera needs cameraType), and whether several may be picked.
 */
public class PickerParams {
    public final List<String> mediaTypes;
    public final String sourceType;
    public String cameraType = "";
    public boolean multiSelect;

    public PickerParams(List<String> mediaTypes, String sourceType) {
        this.mediaTypes = mediaTypes;
        this.sourceType = sourceType;
    }
}
