/*
 * Drives an age gate screen that is configured from outside through the popup view-model
 * interface. setConfig fills the title, description, header, back icon and date picker bounds from
 * an AgeGateUiModel. The loading callbacks switch the next button between its loading and reset
 * states. showFeedback either toasts an error or runs the caller's dismiss callback. Pressing back
 * pushes a value into the view model's dismissFlow, the same flow that getDismissFlow exposes. All
 * views are reached through findViewCached, whose memo is cleared when the view is destroyed.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.zhiliaoapp.musically.tg.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgeGateHomeFragment extends BaseAccountFlowFragment implements PopupViewModel {
  /**
   * Created on the first getViewModelInstance call.
   */
  public final LazyFactoryValue viewModel =
    LazyFactory.create(new LazyInitializer(this, 49));

  public HashMap viewCache;

  public final AgeGateHomeViewModel getViewModelInstance() {
    return (AgeGateHomeViewModel) viewModel.getValue();
  }

  @Override
  public final void showFeedback(FeedbackModel2 feedbackModel, Function0<Unit> dismissCallback) {
    // Resets the next button first, so loading ends whatever the feedback holds.
    showLoading();
    if (feedbackModel != null) {
      ErrorModel error = feedbackModel.errorModel;
      // An error message is shown as a 3000 ms toast and the method returns without dismissing; a
      // null model or a model without an error runs the dismiss callback.
      if (error != null) {
        AnchoredPopupToastBuilder toast = new AnchoredPopupToastBuilder(this);
        toast.setText(error.getErrorMessage());
        toast.setDuration(3000L);
        toast.show();
        return;
      }
    }

    dismissCallback.invoke();
  }

  @Override
  public final SingleLiveEvent<Unit> getDismissFlow() {
    return getViewModelInstance().dismissFlow;
  }

  @Override
  public final void setStatus(String status) {
  }

  @Override
  public final LiveData<Date> observeLastShown() {
    return  getViewModelInstance().lastShownLiveData;
  }

  @Override
  public final void setBlocking(boolean isBlocking) {
  }

  @Override
  public final LiveData observeShown() {
    return getViewModelInstance().shownLiveData;
  }

  @Override
  public final void setShown(boolean status) {
  }

  @Override
  public final void setPopupId(String popupId) {
  }

  @Override
  public final void setConfig(AgeGateUiModel config) {
    // A null config leaves every view as it was.
    if (config == null) {
      return;
    }

    String title = config.getTitle();
    // A null or blank title hides the title view instead of showing empty text.
    if (title == null || StringChecks.isBlank(title)) {
      findViewCached(R.id.bnk).setVisibility(View.GONE);
    } else {
      title = config.getTitle();
      ((TextView) findViewCached(R.id.bnk)).setText(title);
      findViewCached(R.id.bnk).setVisibility(View.VISIBLE);
    }

    String contentDesc = config.getContentDesc();
    // The description follows the same hide-when-blank rule as the title.
    if (contentDesc == null || StringChecks.isBlank(contentDesc)) {
      findViewCached(R.id.bnj).setVisibility(View.GONE);
    } else {
      contentDesc = config.getContentDesc();
      ((TextView) findViewCached(R.id.bnj)).setText(contentDesc);
      findViewCached(R.id.bnj).setVisibility(View.VISIBLE);
    }

    Iterable<NavButton> navButtons = config.getNavButtons();
    String header = config.getHeader();
    NavButton leftButton;
    if (navButtons != null) {
      leftButton = null;

      // The loop does not stop at the first match, so if two buttons are on the left, the later
      // one is used.
      for (NavButton button : navButtons) {
        if (button.getPosition() == Side.LEFT) {
          leftButton = button;
        }
      }
    } else {
      leftButton = null;
    }

    // The header is always made visible; a null header title keeps whatever text it already had.
    findViewCached(R.id.bnl).setVisibility(View.VISIBLE);
    if (header != null) {
      ((HeaderLayout) findViewCached(R.id.bnl)).setTitle(header);
    }

    ((HeaderLayout) findViewCached(R.id.bnl)).extraView.setVisibility(View.GONE);
    HeaderButtonType leftType;
    if (leftButton != null) {
      leftType = leftButton.getType();
    } else {
      leftType = null;
    }

    // Only a left button of type BACK shows the back icon; no left button, or any other type,
    // hides it.
    if (leftType == HeaderButtonType.BACK) {
      ((HeaderLayout) findViewCached(R.id.bnl)).backIcon.setImageResource(R.drawable.a6g);
      ((HeaderLayout) findViewCached(R.id.bnl)).backIcon.setVisibility(View.VISIBLE);
    } else {
      ((HeaderLayout) findViewCached(R.id.bnl)).backIcon.setVisibility(View.GONE);
    }

    ((HeaderLayout) findViewCached(R.id.bnl)).backListener = new HeaderBackListener(this);
    // With no default date the picker starts at the current time.
    Date defaultDate = config.getDefaultDate();
    Date selectedDate;
    if (defaultDate != null) {
      selectedDate = defaultDate;
    } else {
      selectedDate = new Date();
    }

    ((DatePickerView) findViewCached(R.id.bx1)).setDate(selectedDate);
    // With no upper bound the limit is now; the date is wrapped in a Calendar because the picker's
    // bound setter takes one.
    Date upperBound = config.getUpperBound();
    Date upperDate;
    if (upperBound != null) {
      upperDate = upperBound;
    } else {
      upperDate = new Date();
    }

    Calendar upperCalendar = Calendar.getInstance();
    upperCalendar.setTime(upperDate);
    ((DatePickerView) findViewCached(R.id.bx1)).setUpperBoundDate(upperCalendar);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.vn;
  }

  /**
   * Resets the loading button; it is called at the start of showFeedback and from onLoadingEnd.
   */
  private void showLoading() {
    ((LoadingButton) findViewCached(R.id.cof)).reset();
  }

  /**
   * Puts the button into its loading state; onLoadingStart calls it.
   */
  public final void hideLoading() {
    ((LoadingButton) findViewCached(R.id.cof)).showLoading(true);
  }

  @Override
  public final HeaderConfig getPageConfig() {
    HeaderConfig config = new HeaderConfig(null, false, null, null,
      false, null, false, false, 1023);
    config.pageName = "age_gate_homepage";
    config.title = " ";
    config.subtitle = null;
    config.showBack = true;
    config.showShadow = false;
    return config;
  }

  @Override
  public final void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public final boolean isInteractive() {
    // Back is always consumed here: a value goes to dismissFlow, and the observer of
    // getDismissFlow decides what happens next.
    getViewModelInstance().dismissFlow.setValue(Unit.INSTANCE);
    return true;
  }

  @Override
  public final void handleResult(int requestCode, String result) {
  }

  @Override
  public final void onLoadingEnd() {
    showLoading();
  }

  @Override
  public final void onLoadingStart() {
    hideLoading();
  }

  /**
   * Memoizes views by id; it returns null and stores nothing while the fragment has no view.
   */
  @Override
  public final View findViewCached(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View textView = (View) viewCache.get(id);
    if (textView == null && getView() != null) {

      textView = getView().findViewById(id);
      viewCache.put(id, textView);
    }

    return  textView;
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    // Stage 2 is logged before inflation, stage 3 at the end of onViewCreated and stage 8 when the
    // view is destroyed.
    AgeGateAnalyticsEvents.logPnsStageSdk(2);
    // Inflated without attaching to the container, which the fragment framework does itself.
    return inflater.inflate(R.layout.wf, container, false);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    AgeGateAnalyticsEvents.logPnsStageSdk(8);
    clearViewCache();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((LoadingButton) findViewCached(R.id.cof)).setEnabled(false);
    // The next button starts disabled before its click handler is set.
    findViewCached(R.id.cof).setOnClickListener(new SharedViewClickDispatcher(this, 26));
    ((DatePickerView) findViewCached(R.id.bx1)).changeListener = new AgeGateDateListener(this);
    Bundle args = getArguments();
    if (args != null) {
      args.getString("platform");
    }

    AgeGateAnalyticsEvents.logPnsStageSdk(3);
  }
}
