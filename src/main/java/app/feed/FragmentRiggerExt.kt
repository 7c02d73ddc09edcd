package app.feed

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// Kotlin forms of FragmentRiggerKt's fragment helpers, as the rigger's Kotlin classes call them.

/** The fragment's arguments, created empty when absent; null when they cannot be set. */
val Fragment.safeArguments: Bundle?
    get() = FragmentRiggerKt.safeArguments(this)

fun Fragment.getChildFragmentManagerSafe(): FragmentManager? = FragmentRiggerKt.getChildFragmentManagerSafe(this)

fun Fragment.getFragmentHandler(): Handler = FragmentRiggerKt.getFragmentHandler(this)

fun removeAllChildFragments(tag: String, fm: FragmentManager) = FragmentRiggerKt.removeAllChildFragments(tag, fm)
