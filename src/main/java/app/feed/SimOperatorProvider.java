/*
 * Calls ManagerAccess.getManager and ignores its result, then returns
 * DataFreeManager.getSimOperator for the given context.
 */
package app.feed;

import android.content.Context;

public final class SimOperatorProvider {
    public static String getToken(Context context) {
        ManagerAccess.getManager();
        return DataFreeManager.getSimOperator(context);
    }
}
