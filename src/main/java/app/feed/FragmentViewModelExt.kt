package app.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * Looks up the view model of [cls] for this fragment. The Shared scope stores it in the
 * fragment's activity (so sibling fragments see the same instance), the Page scope in the creation
 * page the fragment is nested in (ViewModelLazyFactory.pageOf); any other scope stores it in the
 * fragment itself. Same lookup as ViewModelLazyFactory.viewModel.
 */
fun <T : ViewModel> Fragment.fragmentViewModel(cls: KClass<T>, scope: PageType): T {
    val store: androidx.lifecycle.ViewModelStoreOwner = when (scope) {
        PageType.Shared -> requireActivity()
        PageType.Page -> ViewModelLazyFactory.pageOf(this)
        else -> this
    }
    return ViewModelProvider(store).get(cls.java)
}

/**
 * Looks up the view model of [cls] for this fragment by its rigger scope: the Shared scope stores
 * it in the fragment's activity, the Page scope in the creation page the fragment is nested in
 * (ViewModelLazyFactory.pageOf), any other scope in the fragment itself. Same lookup as
 * ViewModelLazyFactory.viewModel.
 */
fun <T : ViewModel> Fragment.obtainViewModel(cls: Class<T>, scope: RiggerScope): T {
    val store: ViewModelStoreOwner = when (scope) {
        RiggerScope.Shared -> requireActivity()
        RiggerScope.Page -> ViewModelLazyFactory.pageOf(this)
        else -> this
    }
    return ViewModelProvider(store).get(cls)
}
