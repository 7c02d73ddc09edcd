package app.feed;

import com.lynx.tasm.TemplateData;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.text.CharsKt;

public final class TemplateRenderContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

   public static final TemplateRenderContinuation INSTANCE = new TemplateRenderContinuation<>();


   /**
    * Maps a SearchResponse task result to a TemplateRenderResult. A null result yields null.
    */
   @Override
   public final Object then(TaskExecutor task) {
      Object result = task.getResult();
      TemplateRenderBaseResponse noBaseResp = null;
      if(result != null) {
         SsrRenderResult ssrRender = ((SearchResponse)task.getResult()).ssrRender;
         String hexData;
         String signature;
         // Without hexData, the bytes come out empty. The signature is still taken whenever the
         // render data exists.
         found: {
            SsrRenderData data;
            if(ssrRender != null) {
               data = ssrRender.data;
               if(data != null) {
                  hexData = data.hexData;
                  if(hexData != null) {
                     signature = data.signature;
                     break found;
                  }
               }
            } else {
               data = null;
            }

            hexData = "";
            if(data == null) {
               signature = null;
            } else {
               signature = data.signature;
            }
         }

         // Decode the hex string two characters per byte
         int length = hexData.length() / 2;
         // A trailing odd character is dropped, so "a1f" gives one byte. Pairs above 7f wrap
         // negative, so "ff" becomes -1. A non-hex pair throws NumberFormatException.
         byte[] bytes = new byte[length];
         for(int i = 0; i < length; i++) {
            int start = i * 2;
            String pair = hexData.substring(start, start + 2);
            CharsKt.checkRadix(16);
            bytes[i] = (byte)Integer.parseInt(pair, 16);
         }

         // A template parse failure falls back to TemplateData.empty() instead of failing the
         // continuation.
         Object parsed;
         try {
            parsed = TemplateData.fromString(((SearchResponse)task.getResult()).singleSearch);
         } catch (Throwable e) {
            parsed = new ResultFailure(e);
         }

         TemplateData empty = TemplateData.empty();
         TemplateData templateData = (TemplateData)(parsed instanceof ResultFailure ? empty : parsed);
         String singleSearch = ((SearchResponse)task.getResult()).singleSearch;
         SsrRenderResult renderResult = ((SearchResponse)task.getResult()).ssrRender;
         TemplateRenderBaseResponse baseResp = renderResult != null ? renderResult.baseResp : noBaseResp;

         // status_code is read through a BaseResponse cast, so the result must be both a
         // SearchResponse and a BaseResponse.
         return new TemplateRenderResult(
            ((BaseResponse)task.getResult()).status_code, bytes, templateData, singleSearch, signature, baseResp,
            ((SearchResponse)task.getResult()).searchServiceStatusCode,
            ((SearchResponse)task.getResult()).ssrServiceStatusCode
         );
      }
      return null;
   }
}
