/*
 * Fragment that shows an entry view tied to a download state. It inflates its layout, records the
 * enter_from argument and sets an install click listener. It observes MusicListenerStore.listeners
 * with a ProgressObserver that receives the root, a pivot view and a text view. onResume shows the
 * root only when forceDownload is set and the download camera status is 1 or 3. findView caches
 * lookups until the view is destroyed.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class ShootEntryFragment extends BaseFragment {
    /**
     * Created in the constructor and resolved through getValue each time getViewModel is called.
     */
    public final LazyValue viewModelLazy;
    public HashMap viewCache;
    /**
     * onViewCreated replaces this with the enter_from argument and never assigns null.
     */
    public String enterFrom = "";

    static {
        WidgetType.BundleDownloadingWidget.name();
    }

    @Override
    public void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null counts as a miss, so the lookup is repeated.
        View findViewById = (View) this.viewCache.get(i);
        if (findViewById != null) {
            return findViewById;
        }
        View mView = this.getView();
        // Before onCreateView or after the view is destroyed there is no root, so null is returned
        // and nothing is cached.
        if (mView == null) {
            return null;
        }
        View findViewById2 = mView.findViewById(i);
        this.viewCache.put(i, findViewById2);
        return findViewById2;
    }

    public ShootEntryFragment() {
        this.viewModelLazy = LazyFactory.create(new ViewModelLazyFactory(this, PageType.Page, 19));
    }

    public FlagViewModel getViewModel() {
        return (FlagViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zi, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here drops references to the destroyed views, so a recreated view is
        // not served stale children.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        Integer downloadCameraStatus;
        // The status is read only when listeners holds a value; otherwise it is treated as absent
        // and the view is hidden.
        if (MusicListenerStore.listeners.getValue() != null) {
            downloadCameraStatus = DownloadCameraStatus.downloadCameraStatus;
        } else {
            downloadCameraStatus = null;
        }
        View mView = this.getView();
        if (mView != null) {
            // Example: forceDownload true with status 3 or 1 gives VISIBLE, while status 2, a null
            // status or forceDownload false gives GONE.
            mView.setVisibility(DownloadProgressState.forceDownload && (downloadCameraStatus != null && (downloadCameraStatus.intValue() == 3 || downloadCameraStatus.intValue() == 1)) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle mArguments = this.getArguments();
        // A missing bundle and a missing key both end as an empty string.
        String string = mArguments != null ? mArguments.getString("enter_from", "") : null;
        if (string == null) {
            string = "";
        }
        this.enterFrom = string;
        View findViewById = view.findViewById(R.id.ci9);
        if (RtlUtils.isSystemRtl()) {
            // On right-to-left systems the pivot x moves to the screen width, so scaling or
            // rotating that view is anchored there rather than at its default centre.
            findViewById.setPivotX(ScreenUtils.getScreenWidth(getContext()));
        }
        TextView textView = (TextView) view.findViewById(R.id.cih);
        view.findViewById(R.id.bqp).setOnClickListener(new ShootEntryInstallClickListener(this));
        // The fragment is the lifecycle owner here, so updates stop once it is destroyed.
        MusicListenerStore.listeners.observe(this, new ProgressObserver(this, view, findViewById, textView));
    }
}
