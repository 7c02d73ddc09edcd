package app.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户画像集合，比 {@link PortraitBundle} 多一项额外数据。
 */
public final class ExtendedPortraitBundle {

    /**
     * 画像数据列表
     */
    public List<PortraitItem> portraits = new ArrayList<>();

    /**
     * 服务端画像数据对象
     */
    public JsonObject portraitMap;

    /**
     * 客户端数据数组
     */
    public JsonArray globalConfig;

    /**
     * 服务端数据数组
     */
    public JsonArray additionalConfig;

    /**
     * 额外数据
     */
    public JsonArray priorityConfig;

}
