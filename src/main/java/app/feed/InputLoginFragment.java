package app.feed;

import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.zhiliaoapp.musically.tg.R;

/**
 * The login flow's page for typing a phone number (INPUT_PHONE_LOGIN) or an email address
 * (INPUT_EMAIL_LOGIN). An empty or malformed entry is refused on the page; a good one goes to the
 * sign-in service, and its refusal shows under the field as the page's error.
 */
public final class InputLoginFragment extends BaseAccountFragment {
    public boolean phone;
    public PhoneInputView phoneInput;
    public InputFieldView emailInput;
    public TextView errorView;
    public LoadingButton nextButton;
    /** True while the entry is with the sign-in service. */
    public boolean busy;

    /** The page of the flow's child page: the phone page for INPUT_PHONE_LOGIN, else the email page. */
    public static InputLoginFragment newInstance(AccountFlowPage page) {
        InputLoginFragment fragment = new InputLoginFragment();
        fragment.phone = page == AccountFlowPage.INPUT_PHONE_LOGIN;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_input_login, container, false);
        ((TextView) view.findViewById(R.id.account_title)).setText(phone ? R.string.account_phone_title : R.string.account_email_title);
        FrameLayout input = view.findViewById(R.id.account_input);
        if (phone) {
            phoneInput = new PhoneInputView(inflater.getContext(), null);
            phoneInput.setCountry(PhoneInputView.DEFAULT);
            phoneInput.getEditText().setHint(R.string.account_phone_hint);
            phoneInput.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
            input.addView(phoneInput);
        } else {
            emailInput = new InputFieldView(inflater.getContext());
            emailInput.getEditText().setHint(R.string.account_email_hint);
            emailInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            input.addView(emailInput);
        }
        errorView = view.findViewById(R.id.account_error);
        nextButton = view.findViewById(R.id.account_next);
        nextButton.setOnClickListener(v -> submit());
        return view;
    }

    /** Checks the entry and, when it is well formed, sends it to the sign-in service. */
    public void submit() {
        if (busy) {
            return;
        }
        LoginInputCallback callback = new LoginInputCallback(this);
        if (phone) {
            String number = phoneInput.getPhoneNumber().trim();
            if (number.isEmpty()) {
                showError(getString(R.string.account_phone_empty));
                return;
            }
            String full = "+" + phoneInput.getCountryCode() + number;
            if (!PhoneNumberUtil.getInstance().isPossibleNumber(full, null)) {
                showError(getString(R.string.account_phone_invalid));
                return;
            }
            onStepChanged(1);
            addTask(callback);
            getPhoneApi().sendSms(full, null, SmsScene.LOGIN, null, 0, 0, null, callback);
        } else {
            String email = emailInput.getText().trim();
            if (email.isEmpty()) {
                showError(getString(R.string.account_email_empty));
                return;
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showError(getString(R.string.account_email_invalid));
                return;
            }
            onStepChanged(1);
            addTask(callback);
            getEmailApi().sendCode(email, null, SmsScene.LOGIN, null, callback);
        }
    }

    public void showError(String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    /** The sign-in service's answer: a success goes on to the code page, a failure shows its message. */
    @Override
    public void handleResult(int code, String message) {
        onStepChanged(0);
        if (code == 0) {
            Bundle args = getArguments() != null ? getArguments() : new Bundle();
            args.putInt("current_page", phone ? AccountFlowPage.INPUT_PHONE_LOGIN.value : AccountFlowPage.INPUT_EMAIL_LOGIN.value);
            args.putInt("next_page", phone ? AccountFlowPage.PHONE_SMS_LOGIN.value : AccountFlowPage.EMAIL_PASSWORD_LOGIN.value);
            dispatchStartArgs(args);
            return;
        }
        showError(message);
    }

    @Override
    public boolean isInteractive() {
        return busy;
    }

    /** Step 1 is a request on its way (the button shows loading), 0 the page waiting for input. */
    @Override
    public void onStepChanged(int step) {
        busy = step == 1;
        if (busy) {
            errorView.setVisibility(View.GONE);
            nextButton.showLoading(true);
        } else {
            nextButton.reset();
        }
    }
}
