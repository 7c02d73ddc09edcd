/*
 * Builds and sends one im_db_action event for a finished database action. The event carries the
 * action name, a success flag, the result size, the table, the time taken and, on failure, the
 * error. It also counts failures on the IM service and reads the free space last stored by
 * ImDatabase.checkMemory.
 */
package app.feed;

import com.ss.android.ugc.aweme.im.service.IMServiceImpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DbActionReporter<V> implements Callable {
    public IMServiceImpl imService;
    public ImDbAction action;
    public DbResult result;
    public long costMillis;

    public DbActionReporter(IMServiceImpl imService, ImDbAction action, DbResult result, long costMillis) {
        this.imService = imService;
        this.action = action;
        this.result = result;
        this.costMillis = costMillis;
    }

    @Override
    public final Object call() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("action", action.actionName);
        params.put("result", (result.error == null) ? "0" : "-1");
        // Size is 1 whenever hasData() is true. Otherwise it is the item count, or 0 with no
        // items, so a list of three items reports 3.
        int size = 1;
        if (!result.hasData()) {
            List items;
            if ((items = result.items) != null) {
                size = items.size();
            } else {
                size = 0;
            }
        }
        params.put("result_size", String.valueOf(size));
        params.put("table_name", action.getTableName());
        params.put("cost_time", String.valueOf(costMillis));
        ImErrorInfo error;
        if ((error = result.error) != null) {
            // Each reported failure raises imService.retryCount by one.
            imService.retryCount++;
            String message = error.message;
            params.put("error_msg", message == null ? "" : message);
            params.put("error_code", String.valueOf(error.code));
        }
        params.put("available_space", ImChainDatabase.lastMigration);
        ImEventReporter.reportMap("im_db_action", params);
        return Unit.INSTANCE;
    }
}
