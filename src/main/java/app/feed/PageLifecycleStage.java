/*
 * Page lifecycle stages reported through a tracker's event reporter, FIRST_DRAW among them.
 */
package app.feed;

public enum PageLifecycleStage {
  INITIAL,
  CREATE_PAGE,
  ON_CREATE,
  FRAGMENT_ATTACHED,
  FRAGMENT_VIEW_CREATED,
  FIRST_DRAW,
  // 开始 BIZ
  BIZ_UPDATE_START,
  BIZ_UPDATE_SUCCESS,
  BIZ_UPDATE_FAIL,
  // 不需要走 BIZ_UPDATE
  NO_NEED_BIZ_UPDATE,
  DESTROY,
}
