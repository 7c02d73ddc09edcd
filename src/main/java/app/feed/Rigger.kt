package app.feed

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * The fragment stack of one host (an activity or a fragment): its registered fragments, the
 * riggers above it, and the stack operations run on it.
 */
interface Rigger {
    var rigLevel: RiggerLevel

    /** The tag the host was started under. */
    val tag: String?

    /** What the stack lives in: the activity, or the fragment (or the one found under its tag). */
    val owner: LifecycleOwner?

    /** The rigger that performs stack operations for this one. */
    val rootRigger: Rigger?

    /** The page-level rigger this one belongs to; a page-level rigger is its own parent. */
    val parentRigger: Rigger?

    fun getFragment(): Fragment?

    fun findFragmentByTag(tag: String): Fragment?

    fun <T : Fragment> registerFragment(f: TypedClassRef<T>, block: FragmentRecord<T>.() -> Unit)

    /** Closes the host; callback, when given, runs on the closing page action. */
    fun close(callback: ((PageAction) -> Unit)?)

    /** Hands result to whoever started the host for a result. */
    fun setResult(result: Intent)

    fun configureStack(block: ActionBuilder.() -> Unit)

    fun applyToStack(block: PageNavigator.() -> Unit)

    fun isFragmentVisible(tag: String): Boolean

    fun hasConfiguration(tag: String): Boolean

    fun checkFragmentActive(tag: String): Boolean

    fun createCallback(): PageHost

    /** Hands a message to the host's stack (PublishContextFactory.sendMessageEvent sends them). */
    fun post(event: MessageEvent)
}
