package app.feed;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ProfileUserViewModel extends ViewModel {
   public final ObservableData<Map<String, Object>> stateLiveData = new ObservableData<>();
   /** Pages told each new user params map, keyed by its uid. */
   public final KeyedObserverRegistry<Map<String, Object>> observable = new KeyedObserverRegistry<>();
   public String lastUid;
   public String uid;
   /** The aweme whose author the profile page was last opened for. */
   public String awemeId;

   public final void setUserParams(Map<String, ? extends Object> params) {
      Object uidValue;
      if (params != null) {
         uidValue = params.get("uid");
      } else {
         uidValue = null;
      }

      // uid becomes null when params is null or its "uid" entry is not a String. The whole map is
      // still posted on the main thread.
      this.uid = uidValue instanceof String ? (String) uidValue : null;
      ProfileEventSender.setOnMainThread(this.stateLiveData, (Map<String, Object>) params);
      this.observable.publish((Map<String, Object>) params, this.uid);
   }
}
