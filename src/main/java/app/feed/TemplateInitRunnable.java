/*
 * Prepares and runs the render of an already decoded template. run reports the time since
 * startTime, stamps the page's timestamp record, merges initial template data from the view's
 * session and its load listener into one ordered map, and then calls renderPreDecoded followed by
 * afterRenderPreDecoded.
 */
package app.feed;

import com.bytedance.lynx.hybrid.settings.HybridSettings;
import com.lynx.tasm.TemplateBundle;
import com.lynx.tasm.TemplateData;

import java.util.LinkedHashMap;

import org.json.JSONObject;

// Runnable that merges the initial template data and calls renderPreDecoded().
public final class TemplateInitRunnable implements Runnable {

    public long startTime;
    public byte[] initData;
    public TemplateBundle templateBundle;
    public LynxKitView view;
    public String url;

    public TemplateInitRunnable(LynxKitView view, long startTime, byte[] initData,
                                 TemplateBundle bundle, String url) {
        this.view = view;
        this.startTime = startTime;
        this.initData = initData;
        this.templateBundle = bundle;
        this.url = url;
    }

    @Override
    public final void run() {
        LoadTimeReporter.reportDuration(this.view.getPageContext(), System.currentTimeMillis() - this.startTime);

        TimestampRecord timePair = LoadRecordProvider.getRecord(this.view.getPageContext());
        // One timestamp is taken and used both for the record and for renderPreDecoded, so they
        // hold the same value.
        long extraTimestamp = System.currentTimeMillis();
        timePair.extraTimestamp = extraTimestamp;

        LinkedHashMap<String, TemplateData> initTemplateData = new LinkedHashMap<>();

        // Merging counts as enabled when the setting is absent or lacks an enable key; only an
        // explicit enable of false switches to the single-source branch.
        JSONObject hybridSetting = HybridSettings.INSTANCE.get("hybrid_merge_init_data");
        boolean isDisabled = false;
        if (hybridSetting != null) {
            isDisabled = hybridSetting.optBoolean("enable", true) ? false : true;
        }

        if (!isDisabled) {
            HybridSession kitParams;
            TemplateDataHolder loadListener;

            kitParams = this.view.kitParams;
            TemplateData templateData = null;
            // Enabled branch: the session's data is merged first and the listener's second, and
            // either may be null.
            LynxKitView.mergeTemplateData(initTemplateData, kitParams != null ? kitParams.templateData : null);

            kitParams = this.view.kitParams;
            if (kitParams != null) {
                loadListener = kitParams.getLoadListener();
                if (loadListener != null) {
                    templateData = loadListener.templateData;
                }
            }

            LynxKitView.mergeTemplateData(initTemplateData, templateData);
        } else {
            HybridSession kitParams = this.view.kitParams;
            TemplateDataHolder loadListener;
            TemplateData templateData;
            // Disabled branch: only one source is merged, the listener's data when present,
            // otherwise the session's; with {"enable": false} and both present, only the
            // listener's data is used.
            if (kitParams != null && (loadListener = kitParams.getLoadListener()) != null
                    && (templateData = loadListener.templateData) != null) {
                LynxKitView.mergeTemplateData(initTemplateData, templateData);
            } else {
                kitParams = this.view.kitParams;
                if (kitParams != null) {
                    templateData = kitParams.templateData;
                    if (templateData != null) {
                        LynxKitView.mergeTemplateData(initTemplateData, templateData);
                    }
                }
            }
        }

        this.view.renderPreDecoded(this.initData, this.templateBundle, initTemplateData, this.url, extraTimestamp);
        this.view.afterRenderPreDecoded();
    }
}
