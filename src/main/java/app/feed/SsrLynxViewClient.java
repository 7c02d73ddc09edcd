/*
 * Lynx view client for an SsrPage. It reports load start, logs timing metrics in the LF callback
 * and reloads the page on selected errors.
 */
package app.feed;

import com.lynx.tasm.LynxError;
import com.lynx.tasm.LynxViewClient;
import com.lynx.tasm.TemplateData;

public final class SsrLynxViewClient extends LynxViewClient {
   public SsrPage page;

   public SsrLynxViewClient(SsrPage ssrPage) {
      this.page = ssrPage;
   }

   @Override
   public final void LB() {
      super.LB();
      SparkRuntimeContext.Companion.reportLoadStart();
   }

   @Override
   public final void LF() {
      super.LF();
      this.page.timing.hydrationEndTime = System.currentTimeMillis();
      SsrPage ssrPage = this.page;
      EventParams eventParams = new EventParams();
      // Durations come from SsrPage.timing; e.g. start 1000, load end 1800 and hydration end 2100
      // give total 800 and hydration 300.
      eventParams.put("total", ssrPage.timing.loadEndTime - ssrPage.timing.startTime);
      eventParams.put("request", ssrPage.timing.requestEndTime - ssrPage.timing.startTime);
      eventParams.put("render", ssrPage.timing.renderEndTime - ssrPage.timing.renderStartTime);
      eventParams.put("hydration", ssrPage.timing.hydrationEndTime - ssrPage.timing.loadEndTime);
      eventParams.put("app", "sample_app");
      eventParams.put("page_scene", "searchResult");
      eventParams.put("is_ssr", "true");
      AppLogEventTracker.logEventV3("page_loading_duration_with_hydration", eventParams.json);
   }

   @Override
   public final void L(LynxError lynxError) {
      super.L(lynxError);
      // For LB values 10001, 10002 and 1101 the page loads again with templateData flagged isSSR
      // true; a null templateData is passed to load unchanged.
      if (lynxError != null && (lynxError.LB == 10001 || lynxError.LB == 10002 || lynxError.LB == 1101)) {
         SsrPage ssrPage = this.page;
         TemplateData templateData = ssrPage.templateData;
         if (templateData != null) {
            templateData.L("isSSR", Boolean.valueOf(true));
         }
         ssrPage.load(templateData);
      }
   }
}
