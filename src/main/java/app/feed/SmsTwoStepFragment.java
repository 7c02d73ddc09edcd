package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

/**
 * Two-step verification page that checks a code sent by SMS. The code it checks gives a ticket,
 * and the page then ends the account flow with that ticket (ActionBindingHandler case 12). The
 * sign-in service's answers (refusals in this build) show under the code field.
 */
public class SmsTwoStepFragment extends BaseAccountFragment {
    public InputFieldView codeInput;
    public TextView errorView;
    public LoadingButton verifyButton;
    /** True while a request is with the sign-in service. */
    public boolean busy;
    /** The ticket the answer to an accepted code carries; null until a code is accepted. */
    public EmailTicket ticket;

    /** The platform whose sign-in asked for the second step (the "platform" argument); "" when not given. */
    public final String phoneTag() {
        Bundle args = getArguments();
        return args == null ? "" : args.getString("platform", "");
    }

    public final View findCachedViewById(int id) {
        return findChildView(id);
    }

    /** Ends the account flow, handing back the arguments, which carry the ticket under "final_data". */
    public final void submitTicket(Bundle args) {
        dispatchEndArgs(args);
    }

    /** The ticket of the sign-in that asked for the second step ("verify_ticket"); "" when not given. */
    public final String verifyTicket() {
        Bundle args = getArguments();
        return args == null ? "" : args.getString("verify_ticket", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_two_step, container, false);
        codeInput = view.findViewById(R.id.account_input);
        errorView = view.findViewById(R.id.account_error);
        verifyButton = view.findViewById(R.id.cdu);
        verifyButton.setEnabled(true);
        // The trust-device choice is read when the code is accepted (ActionBindingHandler 12).
        view.findViewById(R.id.bra).setOnClickListener(v -> v.setSelected(!v.isSelected()));
        verifyButton.setOnClickListener(v -> verify());
        view.findViewById(R.id.account_resend).setOnClickListener(v -> resend());
        return view;
    }

    /** An empty code is refused on the page; a typed one is checked by the sign-in service. */
    public void verify() {
        if (busy) {
            return;
        }
        String code = codeInput.getText().trim();
        if (code.isEmpty()) {
            showError(getString(R.string.account_code_empty));
            return;
        }
        onStepChanged(1);
        BaseCallback<ApiDataResponse<EmailTicket>> callback = new BaseCallback<ApiDataResponse<EmailTicket>>() {
            @Override
            public void onResponse(ApiDataResponse<EmailTicket> response) {
                boolean accepted = response != null && response.success;
                if (accepted) {
                    ticket = response.data;
                }
                handleResult(accepted ? 0 : -1, response != null ? response.message : null);
            }
        };
        addTask(callback);
        getPhoneApi().verify(verifyTicket(), code, SmsScene.VERIFY, null, callback);
    }

    /** Asks the sign-in service to send the code again. */
    public void resend() {
        if (busy) {
            return;
        }
        onStepChanged(1);
        LoginInputCallback callback = new LoginInputCallback(this);
        addTask(callback);
        getPhoneApi().sendCode(verifyTicket(), verifyTicket(), SmsScene.VERIFY, null, callback);
    }

    public void showError(String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * The sign-in service's answer: a failure shows its message; an accepted code ends the account
     * flow with its ticket (ActionBindingHandler 12), while a resent code leaves the page waiting.
     */
    @Override
    public void handleResult(int code, String message) {
        onStepChanged(0);
        if (code != 0) {
            showError(message);
        } else if (ticket != null) {
            new ActionBindingHandler(new AccountBindingHandler(this, 12), 12).invoke(ticket);
        }
    }

    @Override
    public boolean isInteractive() {
        return busy;
    }

    @Override
    public void onStepChanged(int step) {
        busy = step == 1;
        if (busy) {
            errorView.setVisibility(View.GONE);
            verifyButton.showLoading(true);
        } else {
            verifyButton.reset();
        }
    }
}
