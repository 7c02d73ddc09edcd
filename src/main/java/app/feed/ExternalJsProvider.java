package app.feed;

import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The "EXTERNAL_JS_SOURCE" provider of a Lynx template (TemplateParamsBuilder): a script the
 * template asks for by URL is loaded through the container's resource host (a TemplateLoader) as
 * an external JS resource and answered with the bytes of the loaded file. Without such a host, or
 * when the load fails, the callback gets a failure.
 */
public final class ExternalJsProvider extends BundleFetcherBase<Bundle, byte[]> {
    public final ContainerHost resourceService;

    public ExternalJsProvider(ContainerHost resourceService, ContainerSession container) {
        this.resourceService = resourceService;
    }

    @Override
    public final void fetch(FetchRequest<Bundle> request, FetchCallback<byte[]> callback) {
        if (!(resourceService instanceof TemplateLoader)) {
            callback.onResult(FetchResult.failure(-1, new IllegalStateException("no resource service for " + request.url)));
            return;
        }
        ResourceRequest resourceRequest = new ResourceRequest(ResourceType.LYNX_EXTERNAL_JS);
        GeckoResource resource = ((TemplateLoader) resourceService).createView(request.url, resourceRequest).execute();
        if (resource == null || !resource.success || resource.path == null) {
            int code = resource != null ? resource.errorCode : -1;
            callback.onResult(FetchResult.failure(code, new IOException("external js not loaded: " + request.url)));
            return;
        }
        try {
            callback.onResult(FetchResult.success(readFile(new File(resource.path))));
        } catch (IOException e) {
            callback.onResult(FetchResult.failure(-1, e));
        }
    }

    private static byte[] readFile(File file) throws IOException {
        try (FileInputStream input = new FileInputStream(file)) {
            return StreamReader.readBytes(input);
        }
    }
}
