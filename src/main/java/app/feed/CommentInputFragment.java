/*
 * Hosts a text editor panel that shows the soft keyboard whenever the fragment is resumed or
 * unhidden, and hides it when back is pressed. onCreateView finds the title, confirm and editor
 * views and applies the word-filter limit and hint. onActivityCreated then gets the input method
 * manager, replaces any earlier keyboard watcher with one bound to the activity, and attaches a
 * length handler to the editor, so it depends on views set up in onCreateView. onDestroy stops the
 * watcher, and a lazily filled view lookup cache is cleared when the view is destroyed.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Objects;

public final class CommentInputFragment extends CreationFragment {

    /**
     * Each holder builds its value only on the first getValue call; the two view-model holders use
     * RiggerScope.Page.
     */
    public final LazyValue modelHolder;
    public final LazyValue pageHolder;
    public final LazyValue inputListenerHolder;
    public final LazyValue clickListenerHolder;

    public TitleEditText editorView;
    public KeyboardVisibilityWatcher presenter;
    public InputMethodManager inputMethodManager;

    public TextView titleView;
    public View confirmView;

    public ViewGroup rootView;

    /**
     * Maps a view id, boxed as an Integer key, to the view found under getView().
     */
    public HashMap viewCache;
    public boolean commentsEnabled;
    public boolean inputActive;

    public CommentInputFragment() {
        super(R.layout.a66);

        modelHolder = LazyFactory.lazy(new ViewModelLazyFactory(this, RiggerScope.Page, 150));
        pageHolder = LazyFactory.lazy(new ViewModelLazyFactory(this, RiggerScope.Page, 151));
        inputListenerHolder = LazyFactory.lazy(new LazyInitializer(this, 304));
        clickListenerHolder = LazyFactory.lazy(new LazyInitializer(this, 305));
    }

    private ToolbarClickListener getClickListener() {
        return (ToolbarClickListener) clickListenerHolder.getValue();
    }

    /**
     * While the user-visible hint is set, the keyboard is hidden and true consumes the back press;
     * otherwise false leaves the press to the caller.
     */
    @Override
    public final boolean isInterceptingBack() {
        if(getUserVisibleHint()) {
            hideKeyboard();
            return true;
        } else {
            return false;
        }
    }


    public final EditorViewModel getViewModel() {
        return (EditorViewModel) modelHolder.getValue();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Object systemService = AppEnvironmentHolder.application.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Fails with a NullPointerException before the cast if no input method service is
        // returned.
        Objects.requireNonNull(systemService, "");
        inputMethodManager = (InputMethodManager) systemService;
        FragmentActivity activity = getActivity();
        // Stopping the previous watcher first keeps only one listener registered if this method
        // runs more than once.
        if (presenter != null) {
            presenter.stopListening();
        }
        KeyboardVisibilityWatcher watcher = new KeyboardVisibilityWatcher(activity);
        watcher.startListening((DescriptionPanelListener) inputListenerHolder.getValue());
        presenter = watcher;
        editorView.setTextChangeListener(new MaxLengthHandler(this, 231));
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inputLayout = super.onCreateView(inflater,container,savedInstanceState);
        rootView = (ViewGroup) Objects.requireNonNull(inputLayout,"");
        titleView = (TextView) rootView.findViewById(R.id.cvo);
        confirmView = rootView.findViewById(R.id.cvl);
        editorView = (TitleEditText) rootView.findViewById(R.id.cvn);
        // The filter flag, content limit and hint are applied together; with the filter off, the
        // editor keeps its own limit and hint.
        editorView.filterEnabled = getViewModel().state.config.isWordFilterEnable();
        if(getViewModel().state.config.isWordFilterEnable()){
            editorView.maxLength = PhotoModePublishLimitConfig.getPublishContentMaxLimit();
            TextView editText = editorView.editText;
            Context context = getContext();
            // With no attached context the hint is set to null.
            editText.setHint(context != null ? context.getString(R.string.dub) : null);
        }
        titleView.setOnClickListener(getClickListener());
        confirmView.setOnClickListener(getClickListener());

        if (LazyFilterFlag.isFilterEnabled()){
            TextView warningText = (TextView) rootView.findViewById(R.id.cvk);
            warningText.setText(getResources().getString(R.string.cu8,getResources().getString(R.string.cu9)));
        }
        return  rootView;
    }

    private void showKeyboardDelayed() {
        // Posting defers the show task to the editor's UI message queue, so it runs after pending
        // layout work.
        editorView.post(new SoftInputShowTask(this));
    }

    public final void hideKeyboard() {
        // The token comes from the inner edit text, and flag 0 asks for a plain hide.
        inputMethodManager.hideSoftInputFromWindow(editorView.editText.getWindowToken(), 0);
        // On API 30+ the IME is also hidden through the window insets controller
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = editorView.getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.ime());
            }
        }

    }

    @Override
    public final View findViewById2(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {
            View fragmentView = this.getView();
            if (fragmentView == null) {
                return null;
            }

            cachedView = fragmentView.findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The watcher was created in onActivityCreated and is released only here.
        presenter.stopListening();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views from the destroyed hierarchy, so a new view is never served
        // stale entries.
        this.clearViewCache();
    }

    @Override
    public final void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.shouldShowKeyboardOnResume()) {
            this.showKeyboardDelayed();
        }
    }

    /** The keyboard comes back on resume only while the fragment is shown. */
    private boolean shouldShowKeyboardOnResume() {
        return !isHidden();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible acts here; hiding the fragment does not close the keyboard.
        if (!hidden) {
            this.showKeyboardDelayed();
        }
    }
}
