/*
 * Records per user id that the logged-in account was saved, as a Keva boolean under
 * "has_been_saved_uid_" plus the uid. saveAccountIfNeeded checks login, uid and the existing flag.
 * It then marks the uid directly when forced, or when the uid appears in the cached
 * selected-account list. markSavedUid asks the server to set the device record status and stores
 * the flag only when the reply confirms "1". The two remaining helpers post delayed tasks to the
 * shared executor.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.login.savelogin.api.SaveLoginApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号保存管理
 */
public final class SaveLoginManager {
    public static final SaveLoginManager INSTANCE = new SaveLoginManager();
    /**
     * Delay used by postSaveTask; scheduleDelayedTask uses a fixed 3000 ms instead.
     */
    public static long delayMS = 3000;

    public static boolean forceSave;
    public static boolean scheduled;

    /**
     * Synchronized on INSTANCE, so overlapping calls check and mark one at a time.
     */
    public final synchronized void saveAccountIfNeeded(boolean forseSave){
        //未登陆
        if (!AccountStateHolder.INSTANCE.isLogin()) {
            return ;
        }

        //获取登陆用户ID
        String uid = AccountStateHolder.INSTANCE.getCurrentUid();
        //userid为空
        if (TextUtils.isEmpty(uid)) {
            return ;
        }
        //已经保存
        if (getKeva().getBoolean(KEY_HAS_BEEN_SAVE_UID_PREFIX + uid,false)) {
            return ;
        }
        //强制保存
        if(forseSave){
            markSavedUid(uid);
            return ;
        }

        List<?> select_account_list = AccountListCache.getSelectAccountList();
        // Only an ArrayList qualifies; another List type or a null list skips the search.
        ArrayList<?> accounts = select_account_list instanceof ArrayList ? (ArrayList<?>) select_account_list : null;
        //遍历账号列表
        if (accounts != null) {
            // Each element must be a Gson LinkedTreeMap. A null element or a missing "uid"
            // compares as "", which cannot match the non-empty uid. There is no break, so every
            // matching entry sends its own markSavedUid request.
            for (com.google.gson.internal.LinkedTreeMap account : (ArrayList<com.google.gson.internal.LinkedTreeMap>) accounts) {
                //获取账号uid
                Object uid_value = account == null ? null : account.get("uid");
                if (uid_value == null) {
                    uid_value = "";
                }
                //判断是否为当前用户
                if(TextUtils.equals(uid,uid_value.toString())){
                    //保存 uid
                    markSavedUid(uid);
                }
            }
        }

        if (accounts != null) {
            accounts.isEmpty();
        }
    }
    public static void scheduleDelayedTask(){
        if(scheduled){
            return ;
        }
        // Set before posting, so only the first call schedules LoginStatusReporter; nothing in
        // this class resets it.
        scheduled = true;

        TaskExecutor.delay(3000L).execute(LoginStatusReporter.INSTANCE,ThreadPools.getExecutor(),null);

    }
    public static void markSavedUid(String uid){
        //空值处理
        if (TextUtils.isEmpty(uid)) {
            return ;
        }

        // The reply comes from FunctionTaskExecutors.awaitResult on
        // SaveLoginApi.setDeviceRecordStatus(1).
        JsonObject loginStatus = FunctionTaskExecutors.awaitResult(((SaveLoginApi) SaveLoginApiProvider.apiLazy.getValue()).setDeviceRecordStatus(1));

        String deviceRecordStatus = "";
        // If the reply, data or field is missing, the status stays "", which does not store the
        // flag.
        if(loginStatus != null) {
            JsonObject data = loginStatus.getAsJsonObject("data");
            if(data != null) {
                JsonElement element = data.get("user_device_record_status");
                if(element != null) {
                    String value = element.getAsString();
                    if (value != null) {
                        deviceRecordStatus = value;
                    }
                }
            }
        }

        // Only an exact "1" stores the flag, after which saveAccountIfNeeded returns early for
        // this uid.
        if (TextUtils.equals(deviceRecordStatus, "1")) {
            //保存uid
            getKeva().storeBoolean(KEY_HAS_BEEN_SAVE_UID_PREFIX + uid, true);
        }

    }
    public static void postSaveTask(boolean freshLogin){

        // Each call posts a new AccountToggleTask after delayMS, with no guard against repeats.
        TaskExecutor.delay(delayMS).execute(new AccountToggleTask(freshLogin),ThreadPools.getExecutor(),null);

    }

    /**
     * Prefix of the per-user flag key; uid "123" gives "has_been_saved_uid_123".
     */
    private final static String KEY_HAS_BEEN_SAVE_UID_PREFIX = "has_been_saved_uid_";

    public final static LazyFactoryValue kevaRepo$delegate = LazyFactory.create(StringTable.lookup(650));

    public static Keva getKeva(){
        return (Keva) kevaRepo$delegate.getValue();
    }

}
