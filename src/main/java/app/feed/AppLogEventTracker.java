/*
 * Static helpers that pass analytics events to AppLogNewUtils or EventRecordLogger, most of them
 * catching and printing exceptions instead of letting them reach the caller. It also lazily builds
 * one serial "EventUpload" executor and keeps a shared preload map. onEvent is the one path that
 * consumes its argument: it sends a MobClick, then clears its fields and passes it to
 * MobClick.pool.
 */
package app.feed;

import android.os.Bundle;
import android.text.TextUtils;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.common.MobClick;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class AppLogEventTracker {
	public static volatile ExecutorService executor;
	/** Preload entries of templates, keyed by template URL. */
	public static final java.util.concurrent.ConcurrentHashMap<String, CacheExtras> preloadMap = new java.util.concurrent.ConcurrentHashMap<>();

	public static ExecutorService getExecutor() {
		// Double-checked locking: the volatile field makes the built executor visible to other
		// threads, and the second null check under the lock stops two threads from each creating
		// one.
		if (executor == null) {
			synchronized(AppLogEventTracker.class) {
				if (executor == null) {
					ThreadConfigBuilder builder = ThreadConfigFactory.create(ThreadType.SERIAL);
					builder.threadName = "EventUpload";
					executor = ExecutorProvider.create(builder.build());
				}
				
			}
		}

		return executor;
	}

	public static void logBundle(String event, Bundle bundle) {
		try {
			AppLogNewUtils.L(event, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void logWithValue(String category, String tag, String event, String number_str, long ext_value_long, JSONObject json) {
		try {
			// A null or non-numeric number_str throws NumberFormatException, which is caught
			// below, so the event is dropped; for example "42" is sent as 42.
			long number = Long.parseLong(number_str);
			// The parsed number goes into the ext_value_long parameter of logEventWithCategory,
			// which stores it under KEY_VALUE.
			EventRecordLogger.logEventWithCategory(AppEnvironmentHolder.application, category, tag, event, number, ext_value_long, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void logMap(String event, Map<String, String> extras) {
		try {
			EventRecordLogger.logEventMap(event, extras);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void logEventV3(String event, JSONObject json) {
		try {
			AppLogNewUtils.onEventV3(event, json);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void logEventV3Safe(String event, JSONObject json) {
		try {
			AppLogNewUtils.onEventV3(event, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onEvent(MobClick click) {
		// A non-empty ext_value_str overrides ext_value_long. Bad text in it is caught, so the
		// event is dropped but click is still reset.
		try {
			if (!TextUtils.isEmpty(click.ext_value_str)) {
				logWithValue(click.category, click.eventName, click.labelName, click.getValue(), Long.parseLong(click.ext_value_str), click.ext_json);
			} else {
				logWithValue(click.category, click.eventName, click.labelName, click.getValue(), click.ext_value_long, click.ext_json);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// Fields are cleared before click goes to MobClick.pool.L, so nothing from this event
		// stays on the object.
		click.eventName = null;
		click.labelName = null;
		click.value = null;
		click.ext_value_str = null;
		click.ext_value_long = 0L;
		click.category = null;
		click.ext_json = null;
		MobClick.pool.L(click);
	}

	public static void onEventV3(String event) {
		try {
			// Sends the event with an empty JSON payload.
			AppLogNewUtils.onEventV3(event, new JSONObject());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
