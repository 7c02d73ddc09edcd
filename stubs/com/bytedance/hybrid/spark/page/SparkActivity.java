// Stand-in for the outside hybrid container (Spark): the activity a full-screen hybrid page opens
// in. The framework's renderer is not rebuilt, so the page is shown in a plain view: its title
// (the schema's "title" query param) over its url. The page asked for is LCCII's schema url, else
// the intent's "url" extra, else the intent's data. LF is the status bar colour, LFF the page
// theme and LFFFF whether the title bar is shown, as the page's schema appliers set them.
package com.bytedance.hybrid.spark.page;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.PageContext;

public class SparkActivity extends Activity {
    /** The context of the page shown. */
    public PageContext LCCII;
    public Integer LF;
    public Object LFF;
    public boolean LFFFF;
    /** The fragment the page is shown in, once the activity hosts one. */
    public app.feed.SparkFragment sparkFragment;
    /** The page's bridge; its L is the bridge context, null until the page sets one up. */
    public final Bridge LFI = new Bridge();
    public TextView titleView;
    public TextView urlView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = null;
        if (LCCII != null) {
            url = LCCII.LIIILL;
        }
        if (url == null && getIntent() != null) {
            url = getIntent().getStringExtra("url");
            if (url == null && getIntent().getData() != null) {
                url = getIntent().getData().toString();
            }
        }
        if (LCCII == null) {
            LCCII = new PageContext();
            LCCII.L(url);
        }
        LCCII.host = this;

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(this);
        titleView.setTextSize(18);
        urlView = new TextView(this);
        String title = null;
        if (url != null) {
            try {
                title = Uri.parse(url).getQueryParameter("title");
            } catch (UnsupportedOperationException e) {
                title = null;
            }
        }
        titleView.setText(title != null ? title : "");
        urlView.setText(url != null ? url : "");
        page.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(urlView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (LF != null) {
            getWindow().setStatusBarColor(LF);
        }
        setContentView(page);
    }

    public PageContext getPageContext() {
        return LCCII;
    }

    /** The page's launch params: the url it loads, as its page context holds it; null without one. */
    public BundleParams getBundleParams() {
        if (LCCII == null) {
            return null;
        }
        BundleParams params = new BundleParams();
        params.loadUrl = LCCII.LIIILL;
        return params;
    }

    /** Launch params of a page (getBundleParams). */
    public static class BundleParams {
        public String loadUrl;
    }

    @Override
    protected void onDestroy() {
        if (LCCII != null && LCCII.host == this) {
            LCCII.host = null;
        }
        super.onDestroy();
    }

    public static final class Bridge {
        public app.feed.BridgeContext L;
    }
}
