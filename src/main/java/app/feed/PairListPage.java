/*
 * Base page that shows a row of text labels, built from a list of string pairs, inside a seek
 * indicator and receives selection callbacks as a SeekIndicatorSelectListener. onActivityCreated
 * runs bindViews, populateOptions and observeData in that order. Binding has to come first because
 * populating writes into optionContainer and selectorView. Subclasses must implement createOptions
 * and may override the three setup steps.
 */
package app.feed;

import Y.ChangeObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public abstract class PairListPage extends CreationFragment implements SeekIndicatorSelectListener {

    public PairListPage(int i) {
        super(i);
        this.pageModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 214));
        this.stateModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, RiggerScope.Page, 215));
        this.optionsLazy = LazyFactory.create(new LazyInitializer(this, 329));
    }

    public final List<Pair<String, String>> getOptions() {
        // Reads optionsLazy and casts it; each pair holds a label and its tag.
        return (List) optionsLazy.getValue();
    }

    public final PairStateViewModel getStateModel() {
        return (PairStateViewModel) stateModelLazy.getValue();
    }

    public LinearLayout optionContainer;
    public boolean hasLoaded;
    public SeekIndicatorView selectorView;

    public abstract List<Pair<String, String>> createOptions();

    /**
     * Rebuilds every label from scratch on each call. A pair's first value becomes the visible
     * text and its second value becomes the view tag. The string argument is not read in this
     * body. Without a context, the method returns before touching any view.
     */
    public void populateOptions(String str) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        this.optionContainer.removeAllViews();
        for (Pair<String, String> pair : getOptions()) {
            LinearLayout linearLayout = this.optionContainer;
            OptionLabelView optionLabelView = new OptionLabelView(context);
            optionLabelView.setText(pair.getFirst());
            optionLabelView.setTag(pair.getSecond());
            linearLayout.addView(optionLabelView);
        }
        // The selection listener is attached only after the labels exist.
        this.selectorView.listener = this;
    }

    public void observeData() {
        // Observes with this page as lifecycle owner, so delivery stops with the page's lifecycle.
        GlobalEvents.listeners.observe(this, new ChangeObserver(this, 307));
    }

    public void bindViews() {
        SeekIndicatorView selector = (SeekIndicatorView) this.rootView.findViewById(R.id.css);
        this.selectorView = selector;
        // The container is looked up inside the selector, not in the root view.
        this.optionContainer = (LinearLayout) selector.findViewById(R.id.btm);
    }

    public final CreativeViewModel getCreativeViewModel() {
        return (CreativeViewModel) pageModelLazy.getValue();
    }

    public final LazyValue optionsLazy;

    public final LazyValue pageModelLazy;

    public final LazyValue stateModelLazy;

    public HashMap viewCache43;

    @Override
    public View findViewCached(int i) {
        // Creates the map on first lookup and caches each found view by id; returns null uncached
        // when the fragment has no view.
        if (this.viewCache43 == null) {
            this.viewCache43 = new HashMap();
        }
        View view = (View) this.viewCache43.get(i);
        if (view == null) {
            View contentView = this.getView();
            if (contentView == null) {
                return null;
            }
            view = contentView.findViewById(i);
            this.viewCache43.put(i, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache43;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        bindViews();
        // Passes the current publish title to populateOptions.
        populateOptions(getCreativeViewModel().recordContext.publishTitleInfo.title);
        observeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache so views from the destroyed hierarchy are not reused.
        clearViewCache();
    }
}
