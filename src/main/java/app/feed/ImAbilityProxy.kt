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
    fun register(listener: LoginEventResultCallback) = instance.registerListener(listener)

    @JvmStatic
    fun unregister(listener: LoginEventResultCallback) = instance.unregisterListener(listener)

    @JvmStatic
    fun showChatEntry() = instance.showChatEntry()
}
