/*
 * Declares one publish call that returns a TaskExecutor of Unit.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import kotlin.Unit;

public interface PublishLauncher {
    TaskExecutor<Unit> publish(PublishContext publishContext, int intValue, long longValue, String text);
}
