/*
 * Limits likes for users who are not logged in. Counts and flags live in a lazily obtained Keva
 * store, limits come from lazy values looked up in StringTable, and FeedIntExp picks which rule
 * shouldShowLimit applies. pendingAids and diggedAids are in-memory lists: cancelDigg removes from
 * the first, shouldShowLimit checks it, and recordDigg adds to the second while raising the
 * persisted count.
 */
package app.feed;

import Y.ACallableS0S1000000_1;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

// Manages unlogged digg with limit persistence
public final class DiggLimiter {

   public static boolean enabled;

   public static final LazyFactoryValue limitPerPeriod;

   public static final LazyFactoryValue tipThreshold;

   public static final LazyFactoryValue periodMillis;

   public static final LazyFactoryValue maxDiggCount;

   public static final LazyFactoryValue diggCountKey;

   public static final LazyFactoryValue kevaStore;

   /**
    * An aid listed here makes shouldShowLimit return true, and removing it in cancelDigg clears
    * the aweme's like state.
    */
   public static final List<String> pendingAids;

   /**
    * Aids already counted by recordDigg. The list lives only in memory, so after a restart the
    * persisted count can take the same aid again.
    */
   public static final List<String> diggedAids;

   public static int diggCount;

   static {
      limitPerPeriod = LazyFactory.lazy(StringTable.get$arr$(721));
      tipThreshold = LazyFactory.lazy(StringTable.get$arr$(720));
      periodMillis = LazyFactory.lazy(StringTable.get$arr$(722));
      pendingAids = new ArrayList<>();
      diggedAids = new ArrayList<>();
      diggCount = -1;
      maxDiggCount = LazyFactory.lazy(StringTable.get$arr$(725));
      diggCountKey = LazyFactory.lazy(StringTable.get$arr$(724));
      kevaStore = LazyFactory.lazy(StringTable.get$arr$(723));
   }

   /**
    * diggCount is -1 until the first call loads it from Keva under diggCountKey. Later calls
    * return the in-memory copy, which nothing in this class updates. The key comes from
    * diggCountKey, not the literal KEY_DIGG_COUNT used by getDiggCount and recordDigg.
    */
   public static int getCachedDiggCount() {
      if (diggCount < 0) {
         Keva keva = getKeva();
         String key = getDiggCountKey();
         int value = keva.getInt(key, 0);
         diggCount = value;
      }
      return diggCount;
   }

   public static int getDiggCount() {
      Keva keva = getKeva();
      return keva.getInt("KEY_DIGG_COUNT", 0);
   }

   public static long getFirstDiggTime() {
      Keva keva = getKeva();
      return keva.getLong("KEY_FIRST_DIGG_TIME", -1L);
   }

   public static int getMaxDiggCount() {
      LazyFactoryValue diggMax = maxDiggCount;
      return ((Number) diggMax.getValue()).intValue();
   }

   public static String getDiggCountKey() {
      return (String) diggCountKey.getValue();
   }

   public static Keva getKeva() {
      return (Keva) kevaStore.getValue();
   }

   /**
    * The aweme must be non-null. When the logged-out like mode is on and the aid is non-empty, the
    * aid leaves the sync's pending set under its lock, but only if that sync is initialized, and a
    * mode 7 task is submitted. The pendingAids removal below runs regardless, and only a
    * successful removal clears userDigg and returns true.
    */
   public static boolean cancelDigg(Aweme aweme) {
      if (UnloginDiggMode.isEnabled()) {
         String aid = aweme.aid;
         if (aid != null && aid.length() != 0) {
            if (UnloginDiggSync.initialized) {
               synchronized (UnloginDiggSync.lock) {
                  UnloginDiggSync.pendingDiggs.remove(aid);
               }
            }
            TaskExecutor.call(new ACallableS0S1000000_1(aid, 7));
         }
      }
      List<String> aids = pendingAids;
      if (aids.size() > 0 && aids.remove(aweme.aid)) {
         aweme.userDigg = 0;
         return true;
      } else {
         return false;
      }
   }

   /**
    * Logged-in users and a non-positive maximum give false. An aid already in pendingAids gives
    * true before the mode is consulted. Any case not settled below ends in true.
    */
   public static boolean shouldShowLimit(String aid) {
      if (AccountManager.getInstance().hasUser()) {
         return false;
      }
      int maxCount = getMaxDiggCount();
      if (maxCount <= 0) {
         return false;
      }
      if (!TextUtils.isEmpty(aid) && CollectionReadUtils.contains(pendingAids, aid)) {
         return true;
      }
      int mode = FeedIntExp.getValue();
      int defValue = FeedIntExp.defaultValue;
      // Default mode: once the cached count reaches the maximum, the result is false. The tip
      // toast shows at most once, because show_tips is stored false afterwards even when no
      // activity is current.
      if (mode == defValue) {
         int cachedCount = getCachedDiggCount();
         int maxCount2 = getMaxDiggCount();
         if (cachedCount >= maxCount2) {
            Keva keva = getKeva();
            boolean showTips = keva.getBoolean("show_tips", true);
            if (showTips) {
               Activity activity = ActivityTracker.instance.getCurrentActivity();
               if (activity != null && activity != null) {
                  AnchoredPopupToastBuilder toastBuilder = new AnchoredPopupToastBuilder(activity);
                  toastBuilder.setTextRes(R.string.dj6);
                  toastBuilder.show();
               }
               Keva keva2 = getKeva();
               keva2.storeBoolean("show_tips", false);
            }
            return false;
         }
      } else if (mode == 1) {
         // Mode 1: true while the elapsed time since the first like is within periodMillis. First
         // 1,000 ms, now plus offset 4,000 and period 5,000 give 3,000, so true. With no stored
         // first time the method falls through to true.
         long firstTime = getFirstDiggTime();
         if (firstTime != -1L) {
            long timestamp = StartTime.timestamp;
            long time = System.currentTimeMillis();
            long elapsed = (time + timestamp) - firstTime;
            LazyFactoryValue periodMs = periodMillis;
            long maxElapsed = ((Number) periodMs.getValue()).longValue();
            return elapsed <= maxElapsed;
         }
      } else if (mode == 2) {
         // Mode 2: true while the persisted count stays below limitPerPeriod.
         int currentCount = getDiggCount();
         int maxCount3 = ((Number) limitPerPeriod.getValue()).intValue();
         return currentCount < maxCount3;
      } else if (mode == 3) {
         // Mode 3: with a tipThreshold of 5, a count of 10 records this aid and returns false,
         // while 7 returns true. A count of 0 falls through to true.
         int currentCount2 = getDiggCount();
         if (currentCount2 != 0) {
            int tipInterval = ((Number) tipThreshold.getValue()).intValue();
            if (currentCount2 % tipInterval == 0) {
               recordDigg(aid);
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Counts only in modes 2 and 3, and only for a non-empty aid not yet in diggedAids. A stored
    * value of Integer.MAX_VALUE - 1 stays there instead of growing.
    */
   public static void recordDigg(String aid) {
      if (FeedIntExp.getValue() == 2 || FeedIntExp.getValue() == 3) {
         if (aid != null && !TextUtils.isEmpty(aid)) {
            if (!diggedAids.contains(aid)) {
               List<String> aids = diggedAids;
               aids.add(aid);
               int newCount = getDiggCount() + 1;
               if (newCount >= Integer.MAX_VALUE) {
                  newCount = Integer.MAX_VALUE - 1;
               }
               getKeva().storeInt("KEY_DIGG_COUNT", newCount);
            }
         }
      }
   }
}
