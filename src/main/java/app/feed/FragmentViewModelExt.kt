package app.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * Looks up the view model of [cls] for this fragment. The Shared scope stores it in the
 * fragment's activity (so sibling fragments see the same instance); any other scope stores it in
 * the fragment itself. Same lookup as EditorItemFactory.viewModel.
 */
fun <T : ViewModel> Fragment.fragmentViewModel(cls: KClass<T>, scope: PageType): T {
    val store: androidx.lifecycle.ViewModelStoreOwner = if (scope == PageType.Shared) requireActivity() else this
    return ViewModelProvider(store).get(cls.java)
}

/**
 * Looks up the view model of [cls] for this fragment by its rigger scope: the Shared scope stores
 * it in the fragment's activity, any other scope in the fragment itself. Same lookup as
 * ViewModelLazyFactory.viewModel.
 */
fun <T : ViewModel> Fragment.obtainViewModel(cls: Class<T>, scope: RiggerScope): T {
    val store: ViewModelStoreOwner = if (scope == RiggerScope.Shared) requireActivity() else this
    return ViewModelProvider(store).get(cls)
}
