/*
 * Both fields point to the same GetNewAccountInfoTask, created once when the class loads.
 */
package app.feed;

import com.ss.android.ugc.aweme.login.task.GetNewAccountInfoTask;

public final class NewAccountInfoTaskHolder{
    public static final GetNewAccountInfoTask newAccountInfoTask= new GetNewAccountInfoTask((byte) 0);
    public static final GetNewAccountInfoTask INSTANCE = newAccountInfoTask;

}
