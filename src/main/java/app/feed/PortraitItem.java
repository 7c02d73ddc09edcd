package app.feed;

/**
 * 用户画像数据项
 */
public interface PortraitItem {

    /**
     * @return 画像键
     */
    String getKey();

    /**
     * @param value 值
     * @return 对应的匹配值
     */
    String matchesValue(String value);
}
