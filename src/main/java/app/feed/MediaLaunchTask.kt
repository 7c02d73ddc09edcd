/*
 * Task that opens the media-choosing creation page. It passes the selection config in a Bundle,
 * registers the optional load callback under the config key, and launches with standard launch
 * mode and the config's timestamp.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import com.ss.android.ugc.aweme.creativetool.common.CreationContext
import com.ss.android.ugc.aweme.creativetool.media.DefaultMediaApi

class MediaLaunchTask(
    private val mediaApi: DefaultMediaApi,
    private val config: MediaSelectConfig,
    private val callback: MediaLoadCallback?,
    private val launcher: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        val args = Bundle()
        args.putSerializable("key_media_choose_config", config)
        val key = config.key
        // Registration happens before launch, so the callback is in the registry under config.key
        // when the page starts; a null callback registers nothing.
        if (callback != null) {
            MediaLoadCallbackRegistry.registry[key] = callback
        }

        mediaApi.launchCreationActivity(
            launcher,
            CreationContext(
                CreationPageType.Media,
                args,
                LaunchMode.STANDARD,
                null,
                null,
                config.timestamp,
                false
            )
        )
    }
}
