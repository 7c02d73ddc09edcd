/*
 * Formats an Intent as "Intent { ... }", with DumpUtils.appendIntent writing the body, and returns
 * the text "null" for a null intent.
 */
package app.feed;

import android.content.Intent;

public final class IntentStringifier implements TypedStringifier<Intent> {
    @Override
    public final String convert(Object input) {
        return dump((Intent) input);
    }

    public static String dump(Intent intent) {
        if (intent == null) {
            return "null";
        } else {
            // The capacity of 128 only sizes the builder at the start; longer output makes it
            // grow.
            StringBuilder stringBuilder = new StringBuilder(128);
            stringBuilder.append("Intent { ");
            DumpUtils.appendIntent(intent, stringBuilder);
            return stringBuilder.append(" }").toString();
        }
    }
}
