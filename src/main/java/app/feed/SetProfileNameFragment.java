/*
 * Runs the screen where the user types a profile name of at most 30 characters. onCreate reads the
 * platform. onViewCreated logs on a background executor, binds the input, counter and next button,
 * sets up autofill on API 26 and above, prefills when logged in, and observes two view-model
 * results. It also restores the user passed in the arguments. updateLengthCounter keeps the
 * counter text, its colour and the button state in step with nameLength. Skipping either jumps to
 * the finish page with the stored user or clears the session token and leaves the rest to the base
 * class.
 */
package app.feed;

import Y.ChangeObserver;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.io.Serializable;
import java.util.HashMap;

public final class SetProfileNameFragment extends BaseAccountFlowFragment {
  public EditText nameInput;
  public TextView lengthCounter;
  public LoadingButton nextButton;

  /**
   * Drives the counter and the button: 0 disables next, and 30 or more turns the counter to the
   * limit colour.
   */
  public int nameLength;

  public String platform = "";

  /**
   * Returned by isInteractive; it is true from construction until onSkip clears it, after which
   * back is refused.
   */
  public boolean backAllowed;

  public User user;
  public final LazyFactoryValue viewModel =
    LazyFactory.create(new LazyInitializer(this, 53));

  public HashMap viewCache;

  /**
   * Set only when a callback is registered in onViewCreated, and dropped again in onDestroyView.
   */
  private AutofillEventListener autofillCallback;

  public SetProfileNameFragment() {
    LazyFactory.create(new LazyInitializer(this, 52));
    backAllowed = true;
  }

  public final ProfileNameViewModel getViewModel() {
    return (ProfileNameViewModel) viewModel.getValue();
  }

 public final void updateLengthCounter() {
    if (RtlUtils.isSystemRtl()) {
      // The order flips in right-to-left layouts: with 12 characters the counter reads "30/12"
      // under RTL and "12/30" otherwise.
      lengthCounter.setText("30/" + String.valueOf(nameLength));
    } else {
      lengthCounter.setText(String.valueOf(nameLength) + "/30");
    }

    nextButton.setEnabled(nameLength > 0);
    // The 30-character input filter makes 30 the largest length, so this colour marks a full
    // field.
    if (nameLength >= 30) {
      lengthCounter.setTextColor(getResources().getColor(R.color.yn));
      return;
    }

    lengthCounter.setTextColor(getResources().getColor(R.color.w2));
  }

  @Override
  public final int getLayoutId() {
    return R.layout.wz;
  }

  @Override
  public final HeaderConfig getPageConfig() {
    HeaderConfig config = new HeaderConfig(null, false, null, null,
      false, null, false, false, 1023);
    config.title = " ";
    config.leftText = getString(R.string.efg);
    config.rightText = getString(R.string.eff);
    config.subtitle = getString(R.string.e_p);
    config.showDivider = true;
    config.pageName = "set_profile_name";
    config.showTitleBar = true;
    return config;
  }

  @Override
  public final void clearViewCache() {
    HashMap cache = viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public final void handleResult(int requestCode, String result) {
  }


  @Override
  public final void onLoadingEnd() {
    nextButton.reset();
  }

  @Override
  public final void onLoadingStart() {
    nextButton.showLoading(true);
  }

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

    return textView;
  }

  @Override
  public final boolean isInteractive() {
    // Refuses back navigation once onSkip has run.
    return backAllowed;
  }

  @Override
  public final void onSkip() {
    // Cleared before anything else, so back is already blocked while the skip is handled.
    backAllowed = false;
    EventSender.sendTrackedEvent(getEventScene(), platform, "skip");
    User currentUser = user;
    // With a restored user, login is applied and the flow jumps to the finish page; the argument
    // bundle is reused and changed in place, or created when absent.
    if (currentUser != null) {
      LoginUserHelper.applyUserLogin(currentUser, platform);
      Bundle args = getArguments();
      if (args == null) {
        args = new Bundle();
      }

      args.putInt("next_page", AccountFlowPage.FINISH.value);
      startPage(args);
    } else {
      // Without a user the session token is emptied before the base skip runs.
      LoginChecker.sessionToken = "";
      super.onSkip();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    String value = "";
    if (args != null) {
      // The default and the null check together keep platform non-null, so later calls get at
      // least an empty string.
      String stored = args.getString("platform", "");
      if (stored != null) {
        value = stored;
      }
    }

    platform = value;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Only a callback registered on API 26 or later is unregistered, and the field is nulled so a
    // later call does nothing.
    if (autofillCallback != null && Build.VERSION.SDK_INT >= 26) {
      Context context = getContext();
      if (context != null) {
        AutofillManager autofillManager = context.getSystemService(AutofillManager.class);
        if (autofillManager != null) {
          autofillManager.unregisterCallback(autofillCallback);
        }
      }
      autofillCallback = null;
    }
    // Emptied so that views from the old hierarchy are not returned after recreation.
    clearViewCache();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // If the keyboard is already visible it is hidden; otherwise the name field takes focus.
    if (KeyboardVisibility.isKeyboardVisible()) {
      KeyboardUtils.hideKeyboard(nameInput);
    } else {
      nameInput.requestFocus();
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String eventScene = getEventScene();
    String currentPlatform = platform;
    // These values are read now and handed to the loader, so the background task uses them as they
    // are at this moment.
    int loggedIn = LoginChecker.isLoggedIn() ? 1 : 0;
    String sessionToken = LoginChecker.sessionToken;
    Context context = getContext();
    FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new ProfileNameLoader(context, eventScene, currentPlatform, loggedIn, sessionToken));
    // The editable field sits inside an InputFieldView, so the wrapper is looked up first and its
    // EditText taken from it.
    nameInput = ((InputFieldView) findViewCached(R.id.coh).findViewById(R.id.c5c)).getEditText();
    lengthCounter = (TextView) view.findViewById(R.id.cog);
    nextButton = (LoadingButton) view.findViewById(R.id.coi);
    EditText input = nameInput;
    // Points next-focus-down at the field itself, so moving focus down stays in the name input.
    input.setNextFocusDownId(input.getId());
    input.setHint(getString(R.string.efh));
    Context autofillContext;
    if (Build.VERSION.SDK_INT >= 26) {
      // Only when this value is 2 is the field marked important for autofill with a "name" hint
      // and a callback registered; otherwise it is excluded from autofill.
      if (LazyIntConstant.getInt() == 2) {
        nameInput.setAutofillHints("name");
        nameInput.setImportantForAutofill(1);
        autofillContext = getContext();
        if (autofillContext != null) {
          AutofillManager autofillManager = autofillContext.getSystemService(AutofillManager.class);
          if (autofillManager != null) {
            autofillCallback = new AutofillEventListener(this);
            autofillManager.registerCallback(autofillCallback);
          }
        }
      } else {
        nameInput.setImportantForAutofill(2);

          }
    }

    // Caps input at 30 characters, the same limit the counter shows.
    input.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(30)});
    input.addTextChangedListener(new NameTextWatcher(this));
    // When logged in, the field is prefilled with LoginChecker.sessionToken and the cursor is
    // placed at its end.
    if (LoginChecker.isLoggedIn()) {
      String prefilledName = LoginChecker.sessionToken;
      CharSequence textToSet = new SpannableStringBuilder(prefilledName);
      input.setText(textToSet);
      input.setSelection(input.getText().length());
    }

    // Gives the counter and button their first state from the current nameLength.
    updateLengthCounter();
    bindClick(nextButton, new SharedViewClickDispatcher(this, 29));

    getViewModel().nameResult.observe(this, new ChangeObserver(this, 4));
    getViewModel().submitResult.observe(this, new ChangeObserver(this, 5));
    Bundle args = getArguments();
    Serializable userValue = null;
    Serializable serialized;
    if (args != null) {
      serialized = args.getSerializable("user");
    } else {
      serialized = null;
    }

    // A missing or non-User value leaves user null, so no login is applied here and onSkip takes
    // its no-user branch.
    if (serialized instanceof User) {
      userValue = serialized;
    }

    user = (User) userValue;
    if (user != null) {
      LoginUserHelper.applyUserLogin(user, platform);
    }
  }
}
