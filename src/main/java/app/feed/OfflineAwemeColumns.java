/*
 * Holds a fixed list of 24 aweme field names in a set order, covering identity and description,
 * author and music, media, statistics, sharing and interaction settings, type, text extras and the
 * VR flag.
 */
package app.feed;

import java.util.List;

public final class OfflineAwemeColumns {
  public static final List<String> awemeFieldNames = MutableListUtils.of(
      "aweme_id",
      "desc",
      "create_time",
      "author",
      "music",
      "anchors",
      "cha_list",
      "video",
      "share_url",
      "statistics",
      "status",
      "video_control",
      "item_react",
      "item_stitch",
      "item_duet",
      "item_comment_settings",
      "aweme_acl",
      "share_info",
      "video_text",
      "interaction_stickers",
      "video_reply_info",
      "aweme_type",
      "text_extra",
      "is_vr"
  );
}
