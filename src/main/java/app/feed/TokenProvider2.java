package app.feed;

import android.content.Context;

public final class TokenProvider2 {
    /**
     * Returns DataFreeManager.getSimOperator for this context.
     */
    public static String getToken(Context context) {
        ManagerAccess.getManager();
        return DataFreeManager.getSimOperator(context);
    }
}
