/*
 * Fills the given map with the three access values held here, overwriting any entries under those
 * keys. It then sends the map through the session's callback with BaseBridgeMethod2.sendResult and
 * an empty string as the last argument.
 */
package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TokenParamsFiller extends LambdaBase implements Function1 {
    public String accessCode;
    public String accessToken;
    public String accessTokenSecret;
    public GetThirdLoginTokenMethod session;

    @Override
    public final Object invoke(Object o) {
        Map map = (Map) o;
        MapListener mapListener = this.session.callback;
        map.put("access_token", this.accessToken);
        map.put("access_token_secret", this.accessTokenSecret);
        map.put("access_code", this.accessCode);
        BaseBridgeMethod2.sendResult(mapListener, map, "");
        return Unit.INSTANCE;
    }

    /**
     * The arguments run token, code, secret, which differs from the field order, so call sites
     * must pass them in that order.
     */
    public TokenParamsFiller(GetThirdLoginTokenMethod session, String accessToken, String accessCode, String accessTokenSecret) {
        super(1);
        this.session = session;
        this.accessToken = accessToken;
        this.accessCode = accessCode;
        this.accessTokenSecret = accessTokenSecret;
    }
}
