/*
 * Runs the birthday step of sign-up: it shows a date picker and a next button, reads the login
 * platform from the fragment arguments, and sends the chosen birthday back through the platform's
 * own path. onViewCreated wires the views, observes the view model's state and the repository's
 * state, and logs the screen show. onLoginError logs the result, then picks a path by platform.
 * Email either starts email sign-up or registers directly. SMS updates the birthday. The listed
 * third-party names submit it with a profile key. Any other value resets the button. The
 * bind-prompt listener is added in onCreate and removed in onDestroy.
 */
package app.feed;

import Y.ChangeObserver;

import android.os.Bundle;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

import java.util.Date;
import java.util.HashMap;

import kotlin.Pair;

public final class AgeGateFragment extends BaseAccountFlowFragment {
  /**
   * Created on the first getViewModel call, not when the fragment is constructed.
   */
  public final LazyFactoryValue fragmentViewModel =
    LazyFactory.create(new LazyInitializer(this, 47));

  public final LazyFactoryValue ageGateRepository =
    LazyFactory.create(new LazyInitializer(this, 48));

  public final FragmentLifecycleObserver lifecycleObserver = new FragmentLifecycleObserver(this);

  /**
   * Sent on every submission path in onLoginError, and logged there as well; it starts empty.
   */
  public String birthday = "";

  public DatePickerView birthDatePicker;

  public LoadingButton nextButton;

  public ItemInfo user;

  public String platform;

  public HashMap viewCache;

  public final AgeGateViewModel getViewModel() {
    return (AgeGateViewModel) fragmentViewModel.getValue();
  }

  private LoginViewModel getRepository() {
    return (LoginViewModel) ageGateRepository.getValue();
  }

  public final void onLoginError(RegisterAgeGateResponse data) {
    // Logged with the flag set to true and the response's error code; a null platform is logged as
    // an empty string.
    AgeGateAnalyticsEvents.logAgeGateResponse(platform != null ? platform : "", true, data.error_code,
      birthday);
    String currentPlatform = platform;
    if (currentPlatform != null) {
      // The google, twitter, vk and facebook cases break out to the shared profile-key submit
      // after the switch; the other handled cases return from inside it.
      switch (currentPlatform) {
        case "google":
          break;
        case "twitter":
          break;
        case "vk":
          break;
        case "email": {
          // Stops this fragment from reacting to the view model's state before the email flow
          // starts.
          getViewModel().stateData.removeObservers(this);
          Bundle args = getArguments();
          String email = args != null ? args.getString("email") : null;
          // A missing argument bundle or missing key becomes an empty string, so the calls below
          // never get a null email or password.
          if (email == null) {
            email = "";
          }
          String password = args != null ? args.getString("password") : null;
          if (password == null) {
            password = "";
          }
          // When the email age gate is enabled, the flow is handed to the passport email sign-up
          // and the direct registration below is skipped.
          if (EmailAgeGate.isEnabled()) {
            PassportFlowHelper.startEmailSignUp(this, null, email, password,
              new EmailLoginCallback(this));
            return;
          }
          LoginViewModel repository = getRepository();
          String birthdayValue = birthday;
          EmailRegisterCallback callback = new EmailRegisterCallback(repository);
          // The birthday travels as the only entry of the extra-parameter map, and the two middle
          // arguments are empty strings.
          repository.getUserApi().registerWithEmail(email, password, "", "",
            MapUtils.mapOf(new Pair("birthday", birthdayValue)), callback);
          // The callback is also kept in the repository's pending-task list after the request is
          // issued.
          repository.getPendingTasks().add(callback);
          return;
        }
        case "facebook":
          break;
        case "sms_verification": {
          Bundle args = getArguments();
          String mobile = args != null ? args.getString("mobile") : null;
          if (mobile == null) {
            mobile = "";
          }
          String smsCodeKey = args != null ? args.getString("sms_code_key") : null;
          if (smsCodeKey == null) {
            smsCodeKey = "";
          }
          // Mobile and code key fall back to empty strings in the same way as the email
          // credentials.
          getRepository().updateBirthday(mobile, smsCodeKey, birthday);
          return;
        }
        default:
          // Any platform string not listed above gets no request; only the button's loading state
          // is reset.
          nextButton.reset();
          return;
      }

      // Third-party platforms submit the birthday together with their profile key.
      Bundle args = getArguments();
      // Unlike the email and SMS values, a missing profile key stays null and is passed through as
      // null.
      String profileKey = args != null ? args.getString("profile_key") : null;
      LoginViewModel repository = getRepository();
      String submitPlatform = platform;
      repository.submitBirthday(submitPlatform != null ? submitPlatform : "", profileKey, birthday);
      return;
    }
    // Reached only when platform is null.
    nextButton.reset();
  }

  /**
   * Builds the arguments for the create-username page in the sign-up scene and asks for this page
   * to finish before the jump.
   */
  public final void navigateToUsername(ItemInfo params) {
    Bundle bundle = new Bundle();
    bundle.putInt("current_scene", CacheKey.SIGN_UP.value);
    bundle.putInt("next_page", AccountFlowPage.CREATE_USERNAME.value);
    bundle.putBoolean("finish_before_jump", true);
    bundle.putString("platform", platform);
    bundle.putSerializable("user", LoginUserHelper.toUser(params));
    startPage(bundle);
  }

  @Override
  public final int getLayoutId() {
    return R.layout.vn;
  }

  @Override
  public final HeaderConfig getPageConfig() {
    HeaderConfig config = new HeaderConfig(null, false, null, null, false, null, false, false,
      1023);
    config.pageName = "age_gate_homepage";
    config.title = " ";
    config.subtitle = null;
    config.showBack = true;
    config.showShadow = false;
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
  public final boolean isInteractive() {
    String currentPlatform = platform;
    // Logs a non-error response with code -3001 and no birthday each time this is asked, then
    // leaves the answer to the base class.
    AgeGateAnalyticsEvents.logAgeGateResponse(currentPlatform != null ? currentPlatform : "", false, -3001, null);
    return super.isInteractive();
  }

  @Override
  public final void handleResult(int requestCode, String result) {
  }

  @Override
  public final void onLoadingEnd() {
  }

  @Override
  public final void onLoadingStart() {
  }

  /**
   * Looks a view up once per id and memoizes it; while getView() is null it returns null and
   * stores nothing.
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

    return textView;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Stage 1 here, stage 2 in onViewCreated and stage 6 in onDestroyView mark the fragment's
    // progress in that order.
    AgeGateAnalyticsEvents.logPnsStage(1);
    BindPromptEvents.addListener(lifecycleObserver, false);
  }

  @Override
  public final void onDestroy() {
    BindPromptEvents.removeListener(lifecycleObserver);
    super.onDestroy();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    AgeGateAnalyticsEvents.logPnsStage(6);
    // Emptied so that views from the destroyed hierarchy are not handed out after the view is
    // recreated.
    clearViewCache();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AgeGateAnalyticsEvents.logPnsStage(2);
    Bundle args = getArguments();
    // Left null when there are no arguments; the later uses guard against that.
    platform = args != null ? args.getString("platform") : null;
    birthDatePicker = view.findViewById(R.id.bx1);
    nextButton = view.findViewById(R.id.cof);
    DatePickerView picker = birthDatePicker;
    // 31,536,000,000 ms is 365 × 24 × 3600 × 1000, i.e. 365 days, so leap days are not counted.
    long oneYearAgo = System.currentTimeMillis() - 31536000000L;
    picker.setDate(new Date(oneYearAgo));

    // Both observers are bound to this fragment, so they stop delivering once it is destroyed.
    getViewModel().stateData.observe(this, new ChangeObserver(this, 3));
    getRepository().stateLiveData.observe(this, new AgeGateLoginObserver(this));

    String eventPlatform = platform;
    if (eventPlatform == null) {
      eventPlatform = "";
    }

    EventParams params = new EventParams();
    params.put("platform", eventPlatform);
    params.put("from", "merge_page");
    params.put("enter_from", EnterFromConstants.value);
    AppLogEventTracker.logMap("age_gate_show", params.values);
    // Starts disabled; nothing in this method enables it.
    nextButton.setEnabled(false);
    nextButton.setOnClickListener(new SharedViewClickDispatcher(this, 25));
    birthDatePicker.changeListener = new BirthdayChangeListener(this);
  }
}
