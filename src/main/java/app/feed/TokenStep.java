package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * The check GetThirdLoginTokenMethod runs before asking for a platform's token: the login
 * delegate's status for that platform, 0 when the token may be requested, else the error code the
 * page receives.
 */
public final class TokenStep implements Function0<Integer> {
    public final GetThirdLoginTokenMethod method;

    public TokenStep(GetThirdLoginTokenMethod method) {
        this.method = method;
    }

    @Override
    public Integer invoke() {
        return ((BindPromptManager) method.tokenManagerLazy.getValue()).getStatus(method.platform);
    }
}
