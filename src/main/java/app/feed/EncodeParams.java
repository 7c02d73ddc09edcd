package app.feed;

import java.util.Map;

/**
 * 输出参数
 */
public class EncodeParams {
    public String path;
    /**
     * Replaced by the remux resolution when remuxing with a valid one.
     */
    public int width;
    public int height;
    public Map<String, String> userMetaData;
    public int remuxCodecType;
}
