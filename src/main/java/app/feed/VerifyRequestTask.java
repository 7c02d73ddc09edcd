/*
 * When run, sends a verification request for ticket and code through the presenter's email API and
 * returns Unit. It copies extra into a new map and forces "rules_version" to "v2". The result goes
 * to an SmsBindCallback that wraps this task, which keeps channel and callback reachable.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerifyRequestTask<V> implements Callable {
    public final String channel;
    public final Function1 callback;
    public String code;
    public int codeType;
    public Map extra;
    public final BaseAccountFragment presenter;
    public String ticket;

    public VerifyRequestTask(String str, BaseAccountFragment baseAccountFragment, Function1 function1, Map map, String str2, String str3, int i) {
        this.channel = str;
        this.presenter = baseAccountFragment;
        this.callback = function1;
        this.extra = map;
        this.ticket = str2;
        this.code = str3;
        this.codeType = i;
    }

    @Override
    public final Object call() {
        SmsBindCallback smsBindCallback = new SmsBindCallback(this);
        // The fresh map receives extra's entries, so adding the key leaves the map held in extra
        // unchanged.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map map = this.extra;
        String str = "rules_version";
        // A null extra yields a map holding only rules_version.
        if (map != null) {
            linkedHashMap.putAll(map);
        }
        // Because this put follows putAll, "v2" always wins. Example:
        // {"rules_version":"v1","a":"b"} becomes {"rules_version":"v2","a":"b"}, and the
        // overwritten key keeps its first insertion position.
        linkedHashMap.put(str, "v2");
        this.presenter.addTask(smsBindCallback);
        this.presenter.getEmailApi().verify(this.ticket, this.code, this.codeType, linkedHashMap, smsBindCallback);
        return Unit.INSTANCE;
    }
}
