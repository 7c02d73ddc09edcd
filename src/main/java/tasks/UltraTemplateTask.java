package tasks;

import app.feed.GeckoChannel;
import app.feed.GeckoResource;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Background fetch steps of hybrid resource fetchers, chosen by index. 2 (UltraTemplateFetcher):
 * looks the resource up under the home page service's template root (the templates the app
 * unpacked itself); a file there is served as a local hit, otherwise the log notes the miss. The
 * completion runs once either way, like CompressedFileFetcher's.
 */
public final class UltraTemplateTask implements Callable<Object> {
    public final Object fetcher;
    public final GeckoChannel channel;
    public final GeckoResource resource;
    public final Function1<? super GeckoResource, Unit> completion;
    public final int index;

    public UltraTemplateTask(Object fetcher, GeckoChannel channel, GeckoResource resource,
                             Function1<? super GeckoResource, Unit> completion, int index) {
        this.fetcher = fetcher;
        this.channel = channel;
        this.resource = resource;
        this.completion = completion;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 2: {
                IHomePageService service = HomePageServiceImpl.getHomePageService(false);
                String root = service != null ? service.getTemplateRootPath() : null;
                String name = channel.resourceParams.getName();
                File file = root != null && name != null && name.length() != 0 ? new File(root, name) : null;
                if (file != null && file.isFile()) {
                    resource.hit = true;
                    resource.local = true;
                    resource.source = "ultra_template";
                    resource.path = file.getAbsolutePath();
                } else {
                    resource.log.message = resource.log.message + "ultra template not exists";
                }
                completion.invoke(resource);
                return null;
            }
            default:
                return null;
        }
    }
}
