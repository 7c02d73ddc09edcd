/*
 * Reads aweme_id and type from a HashMap argument into fields, then hands the whole map to an
 * AwemeIdCallable run on the IO thread pool.
 */
package app.feed;

import lambdas.AwemeIdCallable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class AwemeIdTask extends FeedHolderBase<CountMap<String, Integer>> {
    public int type;
    public String awemeId = "";
    public final LazyFactoryValue repositoryLazy = LazyFactory.lazy(StringTable.get(733));

    @Override
    public final boolean sendRequest(Object... objArr) {
        // Stops with false when the base request check fails; fields stay as they were.
        if (!super.sendRequest(Arrays.copyOf(objArr, objArr.length))) {
            return false;
        }
        Object obj = objArr[0];
        Objects.requireNonNull(obj, "");
        HashMap hashMap = (HashMap) obj;
        String awemeIdValue = (String) hashMap.get("aweme_id");
        // A missing aweme_id becomes an empty string.
        this.awemeId = awemeIdValue != null ? awemeIdValue : "";
        String typeValue = (String) hashMap.get("type");
        // A missing type becomes 0; a non-numeric type string throws NumberFormatException.
        this.type = typeValue != null ? Integer.parseInt(typeValue) : 0;
        TaskExecutor.call(new AwemeIdCallable(this, hashMap, 50), ThreadPools.io(), null);
        return true;
    }

    @Override
    public final boolean checkParams(Object... objArr) {
        // Accepts only a non-empty argument list whose first element is a HashMap.
        return objArr.length != 0 && objArr[0] instanceof HashMap;
    }
}
