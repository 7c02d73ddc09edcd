package app.feed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.creativetool.common.gson.BooleanAsIntTypeAdapter;

/**
 * Creative tool dependencies implementation
 * Provides access to all major service components
 */
public final class CreativeToolDependencies implements CreativeServiceHub {
    // Permission manager instance
    public final ShareSupportProvider permissions = CreativePermissionManager.INSTANCE;

    // GSON instance for JSON operations
    public final Gson gson = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .registerTypeAdapter(int.class, new BooleanAsIntTypeAdapter())
            .create();

    // Navigator for creation tools
    public final CreativeNavigator storage = new CreationNavigatorImpl();

    // Account service
    public final CreativeUserInfoProvider accountService = new AccountServiceImpl();

    // Draft manager for creative content
    public final DraftManager network = new DraftService();

    // Store of the current account's upload auth key
    public final UploadAuthKeyStore uploadAuthKeyStore = new UploadAuthKeyStore();

    // Shot service, created lazily
    public final LazyValue shotService = LazyFactory.create(ConstantArrayLookup.getConstant(290));

    @Override
    public final Gson getGson() {
        // Every getter except the shot service returns an instance built once with this object,
        // and the same Gson goes to every caller.
        return gson;
    }

    @Override
    public final ShareSupportProvider getShareSupportProvider() {
        return permissions;
    }

    @Override
    public final CreativeNavigator getNavigator() {
        return storage;
    }

    @Override
    public final CreativeUserInfoProvider getUserInfoProvider() {
        return accountService;
    }

    @Override
    public final DraftManager getDraftManager() {
        return network;
    }

    @Override
    public final UploadSpeedController getUploadSpeedController() {
        // The lazy value is cast to UploadNetworkTester, so anything else from the factory
        // throws ClassCastException here.
        return (UploadNetworkTester) shotService.getValue();
    }

    @Override
    public final UploadAuthKeyStore getUploadAuthKeyStore() {
        return uploadAuthKeyStore;
    }

    /**
     * Holder of the context a creation flow works in; nothing in the app puts one in, and
     * CreationActivity.onDestroy releases it when the flow ends.
     */
    public final StrongValueHolder<android.content.Context> contextHolder = new StrongValueHolder<>(null);

    @Override
    public final ReleasableValueHolder<android.content.Context> getContextHolder() {
        return contextHolder;
    }
}
