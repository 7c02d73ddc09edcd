/*
 * Builds the request that fetches a page of comments, choosing between two API methods from the
 * lite_api_comment_list_enable config value. Both calls receive the same id, offset, cursor,
 * tracking info, client label and request parameter sets. The newer method also receives the extra
 * argument "new".
 */
package app.feed;

import com.ss.android.ugc.aweme.comment.api.CommentApi;

public final class CommentListFetcher {
   /**
    * The CommentApi comes from a lazy value built from a StringTable entry. getCommentApi casts it
    * on each read.
    */
   public static final LazyFactoryValue apiHolder = LazyFactory.lazy(StringTable.get$arr$(198));

   public static ApiCall<CommentList> fetchCommentList(CommentApi api, String cid, long offset,
                                                  int cursor, String trackInfo) {
      boolean useNewApi = false;

      // Any exception while reading config is swallowed and leaves the older method in use. Only a
      // nonzero value selects the newer method, and the default of 0 keeps the older one.
      try {
         LayeredConfigManager.getInstance();
         if (LayeredConfigManager.getInt(true, "lite_api_comment_list_enable", 0) != 0) {
            useNewApi = true;
         }
      } catch (Exception ignored) {
      }

      ApiCall call;
      if (useNewApi) {
         call = api.fetchCommentListNew(cid, offset, cursor, trackInfo,
                                                                    "tiktok_lite",
                                                                    "new",
                                                                    RequestParamsHelper.getExtraParam(),
                                                                    RequestParamsHelper.getBaseParam(),
                                                                    RequestParamsHelper.getOptionalParam());
      } else {
         call = api.fetchCommentListOld(cid, offset, cursor, trackInfo, "tiktok_lite",
                                                                    RequestParamsHelper.getExtraParam(),
                                                                    RequestParamsHelper.getBaseParam(),
                                                                    RequestParamsHelper.getOptionalParam());
      }

      // The call is only built here and is not executed; the caller decides when to run it.
      return call;
   }

   public static CommentApi getCommentApi() {
      return (CommentApi) apiHolder.getValue();
   }
}
