/*
 * Shows the ad's app tags in a tag view and reports a click on it to the callback as action 15.
 */
package app.feed;

import android.view.View;
import android.widget.LinearLayout;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;

public final class AdTagsCardHolder extends AdActionViewHolder {
  public AdTagsCardHolder(LinearLayout layout, AdCommentSection section) {
    super(layout, section); }

  @Override
  public final void onBind() {
    if (aweme.awemeRawAd == null) { return; }
    String[] tags = aweme.awemeRawAd.getAppTags();
    // Null tags leave the layout uninflated, while an empty array inflates it but hides the tag
    // view.
    if (tags == null) { return; }
    View view = inflateInto(layout, R.layout.a2o);
    AdTagView tagView = (AdTagView) view.findViewById(R.id.ble);
    if (tags.length == 0) {
      tagView.setVisibility(View.GONE);
    } else {
      ArrayList<String> arrayList = new ArrayList();
      for (String s : tags) {
        // Only tags of at most six characters are kept, so a seven-character tag is dropped.
        if (s.length() <= 6) {
          arrayList.add(s);
        }
      }
      tagView.setTagList(arrayList.toArray(new String[0]));
    }
    tagView.setOnClickListener(this);
  }

  @Override
  public final void onItemClick(View view) {
    if (view == null) return;
    switch (view.getId()) {
      case R.id.ble: {
        callback.onAction(15);
        return;
      }
    }
  }
}
