/*
 * Span lookup for a three-column grid that lets footer rows fill the width.
 */
package app.feed;

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;

public final class GridSpanSizeLookup extends SpanSizeLookup {
  public AwemeListAdapter spanProvider;

  public GridSpanSizeLookup(AwemeListAdapter awemeListAdapter) {
    super();
    this.spanProvider = awemeListAdapter;
  }

  @Override
  public final int getSpanSize(int i) {
    // The footer span of 3 assumes a span count of 3. Every other item, including a position the
    // read helper cannot resolve, takes one column.
    if (CollectionReadUtils.get(
                this.spanProvider.differ.items,
                i)
            instanceof FooterState) {
      return 3;
    }
    return 1;
  }
}
