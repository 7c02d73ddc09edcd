/*
 * Interface a hybrid page implements to supply its load inputs: URL, debug and first-screen flags,
 * options, renderer, layout config, monitor and the init-data ResourceHandler.
 */
package app.feed;

public interface HybridProvider {
    /**
     * 获取加载的url
     */
    String getUrl();


    /**
     * 是否调试模式
     */
    boolean isDebug();


    /**
     * 是否第一屏
     */
    boolean isFirstScreen();

    /**
     * 获取Hybrid的配置信息
     */
    HybridOptions getOptions();


    /**
     * 获取渲染器实例
     */
    Renderer getRenderer();


    /**
     * 获取布局配置
     */
    LayoutConfig getLayoutConfig();


    /**
     * 获取监听器
     */
    MonitorProvider getMonitor();


    ResourceHandler getInitData();
}
