package app.feed;

import X._0Bn;

/**
 * View model that exposes one final holder of CommentOperationStatus values.
 */
public final class CommentEventViewModel extends ViewModelBase {
  public final _0Bn<CommentOperationStatus> events = new _0Bn<>();
}
