package app.feed;

import com.lynx.tasm.LynxViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The view client TemplateParamsBuilder puts on a template's params: once the page has loaded
 * (LynxViewClient.LB), the session's onLoadCallback gets the session's TemplateParams, so the
 * container learns its load was handled (e.g. the ad delegate clears TemplateParams.active).
 */
public final class ContainerCallback extends LynxViewClient {
    public final ContainerSession session;

    public ContainerCallback(ContainerSession session) {
        super();
        this.session = session;
    }

    @Override
    public final void LB() {
        super.LB();
        if (session == null || session.hybridSession == null) {
            return;
        }
        Function1<? super TemplateParams, Unit> callback = session.hybridSession.onLoadCallback;
        TemplateParams params = session.get(TemplateParams.class);
        if (callback != null && params != null) {
            callback.invoke(params);
        }
    }
}
