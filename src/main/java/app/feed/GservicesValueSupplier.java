/*
 * Reads one key through GservicesConstants.getValue using the source's content resolver. The
 * source must have a context, which getFlagValue checks before creating this supplier.
 */
package app.feed;

public final class GservicesValueSupplier implements CallingIdentityRetrySupplier {
    public final GservicesFlagSource source;
    public final String key;

    public GservicesValueSupplier(GservicesFlagSource source, String key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public final Object get() {
        GservicesFlagSource gservicesFlagSource = this.source;
        String str = this.key;
        return GservicesConstants.getValue(gservicesFlagSource.context.getContentResolver(), str);
    }
}
