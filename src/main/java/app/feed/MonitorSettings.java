package app.feed;

import java.util.List;

import org.json.JSONObject;

/** QUIC库监控相关配置 */
public interface MonitorSettings {
    /** 是否需要开启QUIC监测 */
    boolean isEnabled();

    /** 额外的域名列表 */
    List<String> getExtraHosts();

    /** 监控数据自定义字段，如果没有可以返回null */
    JSONObject getExtraJson();

    /** 单次请求最大重试次数 */
    int getMaxRetries();

    /** 空闲超时时间（秒） */
    int getIdleTimeoutSec();

    /** 最大可创建连接数 */
    int getMaxConnections();
}
