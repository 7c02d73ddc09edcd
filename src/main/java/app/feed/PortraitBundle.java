package app.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户画像集合。
 */
public final class PortraitBundle {

    /**
     * 画像数据列表
     */
    public List<PortraitItem> portraits = new ArrayList<>();

    /**
     * 服务端画像数据 JSON 对象
     */
    public JsonObject portraitMap;

    /**
     * 客户端数据
     */
    public JsonArray globalConfig;

    /**
     * 服务端数据
     */
    public JsonArray additionalConfig;

}
