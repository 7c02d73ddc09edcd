package app.feed;

import java.util.List;

/**
 * Which loaders a resource request may use: HybridWebViewClient builds one with removeLoaders
 * naming the loaders (GECKO, BUILTIN) a web load through the resource service leaves out.
 */
public class LoaderConfig {
    /** The loaders this request leaves out. */
    public List<ChannelType> removeLoaders;

    /** Nothing reads the flag, so it is not kept. */
    public LoaderConfig(boolean flag) {
    }
}
