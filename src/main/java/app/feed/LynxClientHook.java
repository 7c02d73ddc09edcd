/*
 * Adds the stored LynxViewClient to each newly created container of the Lynx kind, but only when
 * the provider is a HybridSession.
 */
package app.feed;

import com.lynx.tasm.LynxViewClient;

public final class LynxClientHook extends HybridLifecycleHook {

    public LynxViewClient client;

    public LynxClientHook(LynxViewClient client) {
        this.client = client;
    }

    @Override
    public final void onContainerCreated(HybridRequestHolder provider) {
        if (provider.getContainerType() == HybridContainerKind.LYNX) {
            // Lynx-kind providers that are not a HybridSession are skipped, so a failed cast
            // cannot happen.
            HybridSession hybridSession = (HybridSession) (!(provider instanceof HybridSession)
                    ? null
                    : provider);
            if (hybridSession != null) {
                hybridSession.addClient(this.client);
            }
        }
    }
}
