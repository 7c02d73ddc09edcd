package app.feed;

import feed.GeckoResourceInfo;

import java.util.LinkedHashMap;

/**
 * Loads "lang.json" for the given bid and language.
 */
public final class LanguageResourceUpdater implements Runnable {
    public String bid;
    public boolean forceUpdate;
    public String channel;
    public String language;

    public LanguageResourceUpdater(String bid, String language, String channel, boolean forceUpdate) {
        this.bid = bid;
        this.language = language;
        this.channel = channel;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void run() {
        String bid = this.bid;
        String language = this.language;
        GeckoChannel request = new GeckoChannel("");
        GeckoResourceInfo params = request.resourceParams;
        params.group = bid;
        params.channelName = language;
        params.accessKey = "lang.json";
        TemplateLoader context = HybridBidServiceLocator.getInstance().get("hybridkit_default_bid", TemplateLoader.class);
        // The owner is set only when a hybridkit_default_bid context is registered.
        if (context != null) {
            request.owner = context.loader;
        }
        request.extras = new LinkedHashMap<>();
        GeckoResource tree = LanguageStorage.findLanguageResource(request);
        boolean isNew = false;
        // A tree that is found is reused, but ready, path and source are still overwritten.
        // channel holds the lang.json file path that LanguageStorage.scheduleLanguageInstall passes.
        // prepare runs only for a new tree or when forceUpdate is set, while load always runs.
        if (tree == null) {
            tree = new GeckoResource(request);
            isNew = true;
        }
        tree.ready = true;
        tree.path = channel;
        tree.source = "gecko";
        if (isNew || forceUpdate) {
            // Registers the tree with the client, where findLanguageResource looks it up.
            LanguageStorage.dispatchLanguage(tree);
        }
        // Loads the language buffer, as ExposeCallbackHandler.loadLanguageBuffer does after
        // dispatchLanguage; the buffer is cached on the request for later readers.
        LanguageStorage.getLanguageByteBuffer(tree);
    }
}
