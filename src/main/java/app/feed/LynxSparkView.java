package app.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Pair;

public final class LynxSparkView extends SparkFragmentLayout {
    public LynxSparkView(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public LynxSparkView(Context context, AttributeSet attrs, byte b) {
        this(context, attrs, '\u0000');
    }

    public LynxSparkView(Context context, AttributeSet attrs, char c) {
        super(context, attrs, (byte) 0);
    }

    public final void setBundle(Bundle bundle) {
    }

    public final void setActivity(Activity activity) {
        BridgeContext h;
        HybridContainerView hybridContainerView;
        if (activity != null) {
            SearchBarController helper = sparkHelper;
            if (helper != null) {
                h = helper.sparkView;
            } else {
                h = null;
            }
            LynxSparkContainer lynxSparkContainer = null;
            if (h instanceof LynxSparkContainer) {
                lynxSparkContainer = (LynxSparkContainer) h;
            }
            if (lynxSparkContainer != null) {
                hybridContainerView = lynxSparkContainer.getSparkClient();
            } else {
                hybridContainerView = null;
            }
            if (hybridContainerView != null) {
                hybridContainerView.setActivity(activity);
            }
        }
    }

    @Override
    public final Pair<BridgeContext, SearchBarController> findPreloadedView(String url) {
        BridgeContext bridgeContext = null;
        View inflate = ((ViewStub) findViewById(R.id.cq9)).inflate();
        if (inflate instanceof BridgeContext) {
            bridgeContext = (BridgeContext) inflate;
        }
        return new Pair<>(bridgeContext, null);
    }

    @Override
    public final SearchBarController createHelper(BridgeContext lynxView, String url, Bundle sparkBundle) {
        return new AdLynxSparkContext(lynxView, url, sparkBundle);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.xx;
    }

    public final void setOutTouchDelegate(View.OnTouchListener touchDelegate) {
        SearchBarController helper = sparkHelper;
        if (helper != null) {
            BridgeContext lynxView = helper.sparkView;
            if (lynxView instanceof LynxSparkContainer) {
                ((LynxSparkContainer) lynxView).setOutTouchDelegate(touchDelegate);
            }
        }
    }

    public final WebView getWebView() {
        SearchBarController helper = sparkHelper;
        JsCallView webView = null;
        if (helper != null) {
            BridgeContext lynxView = helper.sparkView;
            if (lynxView instanceof LynxSparkContainer) {
                webView = ((LynxSparkContainer) lynxView).webView;
            }
        }
        return webView;
    }

    public final HybridContainerView getSparkClient() {
        BridgeContext lynxView;
        SearchBarController helper = sparkHelper;
        if (helper != null) {
            lynxView = helper.sparkView;
        } else {
            lynxView = null;
        }
        LynxSparkContainer sparkContainer = null;
        if (lynxView instanceof LynxSparkContainer) {
            sparkContainer = (LynxSparkContainer) lynxView;
        }
        if (sparkContainer != null) {
            return sparkContainer.getSparkClient();
        }
        return null;
    }

    public final void setScrollListener(SizeCallback scrollListener) {
        SearchBarController helper = sparkHelper;
        if (helper != null) {
            BridgeContext lynxView = helper.sparkView;
            if (lynxView instanceof LynxSparkContainer) {
                ((LynxSparkContainer) lynxView).scrollListener = scrollListener;
            }
        }
    }

    public final BulletContext getSparkTracker() {
        SearchBarController helper = sparkHelper;
        if (helper != null) {
            BridgeContext lynxView = helper.sparkView;
            if (lynxView instanceof LynxSparkContainer) {
                HybridContainerView sparkClient = ((LynxSparkContainer) lynxView).getSparkClient();
                if (sparkClient != null) {
                    return sparkClient.businessHost;
                }
            }
        }
        return null;
    }
}
