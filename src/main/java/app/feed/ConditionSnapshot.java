package app.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 条件快照：一次条件计算所需的配置与画像数据。
 */
public final class ConditionSnapshot {
    
    /**
     * 版本号
     */
    public String version;

    /**
     * 服务端条件配置数据
     */
    public JsonArray serverData;

    /**
     * 客户端条件配置数据
     */
    public JsonArray clientData;


    /**
     * 服务端画像数据 JSON 对象
     */
    public JsonObject jsonObject;

    /**
     * 额外数据
     */
    public JsonArray extraData;

    /**
     * 画像数据列表
     */
    public final List<PortraitItem> portraits;

    /**
     * 构造完整的条件快照
     *
     * @param serverData  服务端配置数据
     * @param clientData  客户端配置数据
     * @param jsonObject  服务端画像数据
     * @param extraData   额外数据
     * @param portraits   画像数据列表
     */
    public ConditionSnapshot(JsonArray serverData,
                      JsonArray clientData,
                      JsonObject jsonObject,
                      JsonArray extraData,
                      List portraits,
                      byte b) {
        // version is set by neither constructor. The byte argument is unused.
        this.serverData = serverData;
        this.clientData = clientData;
        this.jsonObject = jsonObject;
        this.extraData = extraData;
        // Stores the caller's list itself, not a copy.
        this.portraits = portraits;
    }

    /**
     * 构造只含服务端画像数据和画像列表的条件快照。
     *
     * @param jsonObject 服务端画像数据
     * @param portraits  画像列表
     */
    public ConditionSnapshot(JsonObject jsonObject,
                      List portraits,
                      byte b) {
        // serverData, clientData and extraData stay null. ConditionGroupsBuilder then decodes null
        // and yields no groups.
        this.jsonObject = jsonObject;
        this.portraits = portraits;
    }
}
