package app.feed;

// 广告详情页的生命周期回调接口。
public interface AdDetailListener extends ActivityLifecycleListener {
}
