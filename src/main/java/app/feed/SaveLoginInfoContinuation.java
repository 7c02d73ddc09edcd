package app.feed;

import java.util.List;

public final class SaveLoginInfoContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

   public static final SaveLoginInfoContinuation INSTANCE = new SaveLoginInfoContinuation<>();


   /**
    * Logs whether any saved accounts exist and how many. A null list logs status 0 with a count of
    * 0.
    */
   @Override
   public final Object then(TaskExecutor task) {
      List accounts = AccountListCache.getSelectAccountList();
      int status = accounts != null && !accounts.isEmpty() ? 1 : 0;
      int count = accounts != null ? accounts.size() : 0;
      EventParams params = new EventParams();
      params.data("client_status", status);
      params.data("client_num", count);
      EventLogger.logMap("save_login_info_status", params.map);
      return null;
   }
}
