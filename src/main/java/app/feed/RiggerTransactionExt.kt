package app.feed

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment

// Kotlin forms of AnimationHelper's transaction helpers, as the rigger's Kotlin classes call them.

fun Fragment.getFragmentContainer(): ViewGroup? = AnimationHelper.getFragmentContainer(this)

fun getAnimationListener(animation: Animation): Animation.AnimationListener? = AnimationHelper.getAnimationListener(animation)

fun applyLayerType(view: View, holder: AnimationHolder) = AnimationHelper.applyLayerType(view, holder)
