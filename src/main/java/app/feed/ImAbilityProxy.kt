package app.feed

import com.ss.android.ugc.aweme.im.service.IIMAbilityService
import com.ss.android.ugc.aweme.im.service.IMAbilityServiceImpl

/** The private-chat ability service as profile pages reach it. */
object ImAbilityProxy {
    @JvmStatic
    val instance: IIMAbilityService
        get() = IMAbilityServiceImpl.getIMAbilityService()

    /** Hears whether chatting with a user is allowed; pair with unregister. */
    @JvmStatic
    fun register(listener: ResultCallback11) = instance.registerListener(listener)

    @JvmStatic
    fun unregister(listener: ResultCallback11) = instance.unregisterListener(listener)

    @JvmStatic
    fun showChatEntry() = instance.showChatEntry()
}
