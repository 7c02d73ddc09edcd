package app.feed;

/**
 * What a Lynx page's bridge delegate module is injected with: the name it is registered under and
 * the params it is created with, which are the bridge context it was made for.
 */
public class LynxDelegateConfig {
    public String moduleName = "bridge";
    public Object moduleParams;

    public LynxDelegateConfig(ContainerBridgeContext context) {
        this.moduleParams = context;
    }
}
