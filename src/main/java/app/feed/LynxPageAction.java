/*
 * Actions fed to the page state machine, which PageFlowTransitions maps from one PageState to the
 * next.
 */
package app.feed;

public enum LynxPageAction {
  CREATE_PAGE,
  PROCESS_SCHEMA,
  PROCESS_URL,
  LOAD_TEMPLATE_FILE,
  LOAD_TEMPLATE_FILE_FAILED,
  LOAD_URL_FAILED,
  LOAD_LANGUAGE,
  CREATE_LYNX_VIEW,
  LYNX_LOAD_TEMPLATE,
  FATAL_ERROR,
  LYNX_SETUP_SUCCESS,
  BIZ_UPDATE_START,
  BIZ_UPDATE_SUCCESS,
  TIMING_UPDATE_SUCCESS,
  BIZ_UPDATE_FAIL,
  // 不需要走 biz 更新流程
  NO_NEED_BIZ_UPDATE,
  FINISH_PAGE,
}
