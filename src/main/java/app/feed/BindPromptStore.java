package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

/**
 * Per-user bind prompt state, kept in a Keva repo named after the current uid and reloaded on each
 * foreground or background switch.
 */
public final class BindPromptStore implements ForegroundListener {

   public static final LazyValue settingLazy = LazyFactory.of(Lambdas.get(635));
   public boolean bindPromptChecked;
   public boolean bindPromptShown;
   public boolean bindPromptEnabled;
   /** The link dialog stays away while the session is blocked or after the user dismissed it. */
   public boolean blocked;
   public boolean dismissed;
   /** Set by attach: the last login answer carried a bind prompt, so the phone link opens next. */
   public boolean pendingLink;
   public BindPromptEntity bindPromptSetting;
   /**
    * This runs before the constructor body, so the counters read below come from the repo of the
    * uid current at construction.
    */
   public Keva keva = KevaImpl.getRepo("account_ace_" + ConfigCenter.INSTANCE.getCurrentUserId(), 0);
   public int showCount;
   public long lastShowTime;


   public BindPromptStore(byte flag) {
      ConfigCenter.INSTANCE.addListener(this);
      this.showCount = this.keva.getInt("show_count", 0);
      this.lastShowTime = this.keva.getLong("last_show_time", 0L);
   }

   // Reloads the per-user repository and the values stored in it
   private final void loadBindPrompt() {
      // The repo is swapped first so the setters below write into the new user's repo.
      this.keva = KevaImpl.getRepo("account_ace_" + ConfigCenter.INSTANCE.getCurrentUserId(), 0);
      this.setBindPromptSetting(JsonParser.fromJson(this.keva.getString("bind_prompt_setting", ""), BindPromptEntity.class));
      this.setShowCount(this.keva.getInt("show_count", 0));
      this.setLastShowTime(this.keva.getLong("last_show_time", 0L));
   }

   /**
    * Non-positive counts are stored as 0, so the stored count never goes negative.
    */
   public final void setShowCount(int count) {
      if(count <= 0) {
         this.showCount = 0;
         this.keva.storeInt("show_count", 0);
         return;
      }
      this.showCount = count;
      this.keva.storeInt("show_count", count);
   }

   /**
    * Non-positive times are stored as 0.
    */
   public final void setLastShowTime(long time) {
      if(time <= 0L) {
         this.lastShowTime = 0L;
         this.keva.storeLong("last_show_time", 0L);
         return;
      }
      this.lastShowTime = time;
      this.keva.storeLong("last_show_time", time);
   }

   /**
    * Only the enabled flag is read. A null response, or a read that throws and is logged, leaves
    * the previous value.
    */
   public final void updateBindPrompt(SettingsResponse settings) {
      if(settings == null) {
         return;
      }
      try {
         this.bindPromptEnabled = settings.data.optBoolean("bind_prompt");
      } catch (Throwable e) {
         ExceptionLogger.log(e);
      }
   }

   /**
    * The cached field and the stored JSON are kept in step. Null clears the stored string, and a
    * serialization error stores an empty string.
    */
   public final void setBindPromptSetting(BindPromptEntity setting) {
      this.bindPromptSetting = setting;
      String json = "";
      if(setting == null) {
         this.keva.storeString("bind_prompt_setting", "");
         return;
      }
      Keva repo = this.keva;
      try {
         json = JsonParser.getInstance().toJson(setting);
      } catch (Exception e) {
      }
      repo.storeString("bind_prompt_setting", json);
   }

   /**
    * Reads from the repo only while nothing is cached. A parse failure leaves the cache null, so
    * the next call reads again.
    */
   public final BindPromptEntity getBindPromptSetting() {
      if(this.bindPromptSetting == null) {
         BindPromptEntity setting = null;
         try {
            setting = JsonParser.fromJson(this.keva.getString("bind_prompt_setting", ""), BindPromptEntity.class);
         } catch (Exception e) {
         }
         this.bindPromptSetting = setting;
      }

      return this.bindPromptSetting;
   }

   /**
    * Takes the bind prompt a login answer carries (read as BindPromptCallback reads it) into this
    * store; a link is pending when the answer had one.
    */
   public final void attach(AccountUserApiResult result) {
      BindPromptEntity prompt = result != null ? BindPromptCallback.readPrompt(result) : null;
      this.pendingLink = prompt != null;
      if (prompt != null) {
         this.setBindPromptSetting(prompt);
      }
   }

   @Override
   public final void onBackground() {
      this.loadBindPrompt();
   }

   @Override
   public final void onForeground() {
      this.loadBindPrompt();
   }
}
