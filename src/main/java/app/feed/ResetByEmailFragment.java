/*
 * Runs an email-entry step of an account flow. onViewCreated sets up the email field, prefills it
 * from the arguments, and wires the button and the list under the field. openCodeVerification
 * stores the entered email and passes a bundle to navigateNext. Views are looked up by id through
 * findCachedView, which memoizes them in viewCache; onDestroyView empties that map so a recreated
 * hierarchy is looked up afresh. The base class's loading and progress callbacks toggle the
 * button's spinner and the list's visibility.
 */
package app.feed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class ResetByEmailFragment extends BaseAccountFlowFragment {
    public EditText emailInput;
    /**
     * Maps Integer view ids to views found by findCachedView; created on first lookup and emptied
     * when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * The list shown under the email field (R.id.c4z); RecyclerBinder shows it when it is a
     * RecyclerView.Adapter. Null shows no list.
     */
    public Object recyclerAdapter;
    /** Follows the email field's text when it is a TextWatcher (RecyclerBinder). Null follows nothing. */
    public Object binderListener;

    public final Object getRecyclerAdapter() {
        return recyclerAdapter;
    }

    public final Object getBinderListener() {
        return binderListener;
    }

    @Override // app.feed.BaseAccountFlowFragment
    public final int getLayoutId() {
        return R.layout.ws;
    }

    @Override // app.feed.BaseAccountFlowFragment
    public final void handleResult(int i, String str) {
        SettingItemView settingItemView;
        View view = findCachedView(R.id.c50);
        // Either lookup may find nothing, and then the label is simply left as it was.
        if (view == null || (settingItemView = (SettingItemView) view.findViewById(R.id.c5d)) == null) {
            return;
        }
        settingItemView.setLabel(str);
    }

    public final void openCodeVerification(String str, boolean z) {
        // Reuses the fragment's own arguments when present, so whatever they already hold is
        // carried to the next page along with the two keys set here; a fresh Bundle is used only
        // when there are none.
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        AccountHelper.setEmail(this, str);
        bundle.putBoolean("code_sent", z);
        bundle.putInt("next_page", AccountFlowPage.EMAIL_SMS_FIND_PASSWORD.code);
        navigateNext(bundle);
    }

    @Override // app.feed.BaseAccountFlowFragment
    public final void onLoadingEnd() {
        ((LoadingButton) findCachedView(R.id.c51)).reset();
    }

    @Override // app.feed.BaseAccountFlowFragment
    public final void onLoadingStart() {
        ((LoadingButton) findCachedView(R.id.c51)).showLoading(true);
    }

    @Override // app.feed.BaseAccountFlowFragment
    public final HeaderConfig getPageConfig() {
        String string = getString(R.string.dn9);
        String string2 = getString(R.string.cqz);
        return new HeaderConfig(getString(R.string.cr6), false, string, string2, true, "reset_email_input", true, true, 14);
    }

    @Override // app.feed.BaseAccountFlowFragment
    public final void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override // app.feed.BaseAccountFlowFragment
    public final void showProgressView() {
        super.showProgressView();
        View findCachedView = findCachedView(R.id.c4z);
        if (findCachedView != null) {
            findCachedView.setVisibility(View.VISIBLE);
        }
    }

    @Override // app.feed.BaseAccountFlowFragment
    public final void hideProgressView() {
        super.hideProgressView();
        View findCachedView = findCachedView(R.id.c4z);
        if (findCachedView != null) {
            findCachedView.setVisibility(View.GONE);
        }
    }

    @Override // app.feed.BaseAccountFlowFragment
    public final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null, from an id that was not found, falls through to a new lookup, so missing
        // views are retried rather than remembered.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            // With no view hierarchy, before it is created or after it is destroyed, null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // app.feed.BaseAccountFlowFragment, androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that views from the destroyed hierarchy are never served once a new
        // one exists.
        clearViewCache();
    }

    @Override // app.feed.BaseAccountFlowFragment, androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Hides the keyboard if it is already showing; otherwise gives the field focus without
        // opening anything.
        if (KeyboardVisibility.isKeyboardVisible()) {
            KeyboardUtils.dismissKeyboard(this.emailInput);
        } else {
            this.emailInput.requestFocus();
        }
    }

    @Override // app.feed.BaseAccountFlowFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final EditText editText = ((InputFieldView) findCachedView(R.id.c5c)).getEditText();
        this.emailInput = editText;
        // 32 is the value of InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS.
        editText.setInputType(32);
        editText.addTextChangedListener(new EmailTextWatcher(this));
        // Points downward focus navigation back at the field itself, so it never moves on to
        // another view.
        editText.setNextFocusDownId(editText.getId());
        editText.setHint(getString(R.string.cqy));
        String email = AccountHelper.getEmail(this.getArguments());
        if (!TextUtils.isEmpty(email)) {
            editText.setText(email);
            editText.setSelection(email.length());
        }
        bindClick(findCachedView(R.id.c51), new SharedViewClickDispatcher(this, 18));
        // Both the adapter and the listener may be null, in which case no list is shown and no
        // text is followed.
        RecyclerBinder.bind((RecyclerView) findCachedView(R.id.c4z), editText, getRecyclerAdapter(), getBinderListener());
    }
}
