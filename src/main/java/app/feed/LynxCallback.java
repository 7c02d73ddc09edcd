/*
 * Listener for Lynx view events: page start and end, load success or failure, URL and template
 * changes, JSON messages, performance metrics, and runtime, template and fatal errors.
 * LynxViewClientFactory wraps an implementation into a LynxViewClient.
 */
package app.feed;

import com.lynx.tasm.LynxError;

import java.util.Map;

import org.json.JSONObject;

public interface LynxCallback {
  void onLoadSuccess();

  void onLoadFailed(LynxError error);

  void onUrlChanged(String url);

  void onPerfMetrics(Map<String, Object> metrics);

  void onPerfMetricsDetailed(Map<String, Object> perfMetric, Map<String, Long> times, String timing);

  void onJsonEvent(JSONObject message);

  void onPageStart();

  void onJsonMessage(JSONObject message);

  void onRuntimeError(LynxError error);

  void onNamedEvent(String message);

  void onPageEnd();

  void onTemplateError(LynxError error);

  void onTemplateUrl(String file);

  void onFatalError(LynxError error);
}
