/*
 * Bridge method "x.isGoogleServiceAvailable", run on the main thread, reports the lobby service's
 * isLobbyEnabled flag under "result". The flag is false when the service is missing.
 */
package app.feed;

import com.ss.android.ugc.aweme.mini_lobby.LobbyService;
import com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class IsGoogleServiceAvailableMethod extends BaseBridgeMethod2 {
    @Override
    public void handle(MapReader params, MapListener callback, BridgeRuntime bridgeScope) {
        boolean isAvailable = false;
        ILobbyService lobbyService = LobbyService.getInstance();
        if (lobbyService != null) {
            isAvailable = lobbyService.isLobbyEnabled();
        }
        Map resultMap = new LinkedHashMap();
        resultMap.put("result", isAvailable);

        // The {"result": flag} map passes through AgeGateUtils.toResultMap before sending, so the
        // listener gets that helper's output rather than the map built here.
        Map result = AgeGateUtils.toResultMap(resultMap);
        BaseBridgeMethod2.sendResult(callback, result, "");
    }

    @Override
    public String getName() {
        return "x.isGoogleServiceAvailable";
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.MAIN;
    }
}
