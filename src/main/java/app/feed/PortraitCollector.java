package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 画像集合管理器
 *
 */
public final class PortraitCollector {

    // 版本号
    public String version;

    // 固定画像项
    public final List<PortraitItem> fixedPortraits = new ArrayList<>();

    // 动态画像项，更新快照时整体替换
    public final List<PortraitItem> dynamicPortraits = new CopyOnWriteArrayList<>();

}
