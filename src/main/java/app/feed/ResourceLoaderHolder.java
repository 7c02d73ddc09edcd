/*
 * Builds two template loaders over the same application and bundle config, and picks one per call.
 * The default loader holds seven URI loaders in a fixed order; the minimal one holds only its gurd
 * loader. getLoader switches to the minimal loader whenever the local test API reports lynxResCDN.
 */
package app.feed;

import android.app.Application;

import java.util.Collections;

public final class ResourceLoaderHolder {
  public Application application;
  public final TemplateResourceLoader defaultLoader;
  public final TemplateResourceLoader minimalLoader;
  public BundleResourceGroup config;
  public ResourceLoaderHolder(Application application, BundleResourceGroup config) {
    this.application = application;
    this.config = config;
    {
      TemplateResourceLoader downloader = new TemplateResourceLoader(this.application, this.config);
      // The list order is cdn, local test, cache, offline, bundle, asset, gurd; changing it
      // changes the order the loaders appear in the chain.
      downloader.loaders = ArrayContains.asList(new UriLoader[] {
        downloader.cdnLoader, downloader.localTestLoader, downloader.cacheLoader, downloader.offlineLoader,
        downloader.bundleLoader, downloader.assetLoader, downloader.gurdLoader
      });
      defaultLoader = downloader;
    }
    {
      TemplateResourceLoader downloader = new TemplateResourceLoader(this.application, this.config);
      // A single-element immutable list, so this loader's chain cannot be extended later.
      downloader.loaders = Collections.singletonList(downloader.gurdLoader);
      minimalLoader = downloader;
    }
  }

  public final TemplateResourceLoader getLoader() {
    // Checked on every call, so changing the test setting switches loaders without rebuilding the
    // holder.
    Object loader = LocalTestApiHolder.instance.api.lynxResCDN() ? this.minimalLoader : this.defaultLoader;
    return (TemplateResourceLoader) loader;
  }
}
