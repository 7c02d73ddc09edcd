/*
 * A Fragment that passes its lifecycle events on to listeners set on its public fields. Activity
 * results go to resultListener, and on attach attachListener receives the fragment itself. Either
 * field may be null, and then that event stops after the superclass call.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public final class ActivityResultFragment extends Fragment {
  public ActivityResultListener resultListener;
  public PickerCallback attachListener;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ActivityResultListener listener = this.resultListener;
    if (listener != null) {
      listener.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public final void onAttach(@NotNull Context context) {
    super.onAttach(context);
    PickerCallback callback = this.attachListener;
    if (callback != null) {
      callback.attach(this);
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
  }
}
