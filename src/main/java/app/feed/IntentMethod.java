/*
 * Starts an Android activity for x.intent from a generic description made of action, data, type,
 * extras, categories, flags and package. The constructor creates the Intent once per instance and
 * handle fills it in, so values from an earlier call stay on it unless overwritten, and categories
 * and flags are added rather than replaced. The Context comes from the bridge host through
 * getService.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;

public final class IntentMethod extends BaseBridgeMethod2 {
	
	public final Intent intent;
	
	public IntentMethod() {
		intent = new Intent();
	}
	
	@Override
	public final <T> T getService(Class<T> cls) {
		// Without a bridge host every service lookup returns null, which handle reports as
		// "context is null." with -5.
		ServiceContainer bridgeHost = this.bridgeHost;
		return bridgeHost != null ? bridgeHost.getValue(cls) : null;
	}
	
	@Override
	public final String getName() {
		return "x.intent";
	}
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		try {
			final Context context = getService(Context.class);
			if (context == null) {
				sendResponse(callback, -5, "context is null.", new LinkedHashMap<>());
				return;
			}

			final String action = ParamUtils.getString(params, "action", "");
			intent.setAction(action);

			final String data = ParamUtils.getString(params, "data", "");
			final String type = ParamUtils.getString(params, "type", "");
			// The three checks cover three cases: data and type both set use setDataAndType, data
			// alone uses setData, and type alone uses setType. If neither is set, the data and
			// type already on the intent are left as they are.
			if (TextChecks.INSTANCE.isNotEmpty(data) && TextChecks.INSTANCE.isNotEmpty(type)) {
				intent.setDataAndType(Uri.parse(data), type);
			}
			if (TextChecks.INSTANCE.isNotEmpty(data) && (type == null || type.length() == 0)) {
				intent.setData(Uri.parse(data));
			}
			if ((data == null || data.length() == 0) && TextChecks.INSTANCE.isNotEmpty(type)) {
				intent.setType(type);
			}
			// copy extras by their value type
			final MapReader extras = ParamUtils.getMap(params, "extras");
			if (extras != null) {
				String key;
				ValueType valueType;
				KeyIterator keys = extras.keys();
				while (keys.hasNext()) {
					key = keys.nextKey();
					valueType = extras.getType(key);
					// Extras of any other value type are skipped.
					switch (valueType) {
						case Boolean:
							intent.putExtra(key, extras.getBoolean(key));
							break;
						case Number:
							intent.putExtra(key, extras.getNumber(key));
							break;
						case String:
							intent.putExtra(key, extras.getString(key));
							break;
						case Array:
							ArrayReader array = extras.getArray(key);
							if (array != null) {
								int size;
								if ((size = array.size()) > 0) {
									// Only the element at index 0 decides the array type: [true,
									// false] becomes a boolean[], and [1, 2] becomes a double[] of
									// 1.0 and 2.0. Empty arrays are skipped, as are arrays whose
									// first element is of another type.
									valueType = array.getType(0);
									switch (valueType) {
										case Boolean:
											boolean[] boolArr = new boolean[size];
											for (int i = 0; i < size; i++) {
												boolArr[i] = array.getBoolean(i);
											}
											intent.putExtra(key, boolArr);
											break;
										case Number:
											double[] numArr = new double[size];
											for (int i = 0; i < size; i++) {
												numArr[i] = array.getNumber(i);
											}
											intent.putExtra(key, numArr);
											break;
										case String:
											String[] strArr = new String[size];
											for (int i = 0; i < size; i++) {
												strArr[i] = array.getString(i);
											}
											intent.putExtra(key, strArr);
											break;
									}
								}
							}
							break;
					}
				}
			}
			final ArrayReader categories = ParamUtils.getArray(params, "categories");
			if (categories != null && categories.size() != 0) {
				for (Object category : categories.toList()) {
					// Categories that are not strings are ignored.
					if (category instanceof String) {
						intent.addCategory((String) category);
					}
				}
			}
			
			final ArrayReader flags = ParamUtils.getArray(params, "flags");
			if (flags != null) {
				Integer size = flags.size();
				if (size != null && size > 0) {
					for (int i = 0, l = size.intValue(); i < l; i++) {
						// addFlags ORs each number into the flags already on the intent.
						intent.addFlags(flags.getInt(i));
					}
				}
			}
			
			final String pkg = ParamUtils.getString(params, "package", "");
			if (TextChecks.INSTANCE.isNotEmpty(pkg)) {
				intent.setPackage(pkg);
			}
			// Any exception, including one thrown while starting the activity, gets a reply with
			// code 0 and its message, or "" when the exception has no message.
			context.startActivity(intent);
			sendResult(callback, new LinkedHashMap<>(), "");
		} catch (Exception e) {
			final String throwableInfo = e.getMessage();
			sendResponse(callback, 0, throwableInfo == null ? "" : throwableInfo, new LinkedHashMap<>());
		}
	}
}
