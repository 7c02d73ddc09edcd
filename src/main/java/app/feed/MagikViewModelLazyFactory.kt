package app.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KProperty

/**
 * Property delegate for a fragment's view model of the property's type: looked up once, on first
 * read, from the fragment (Privacy scope), the creation page it is a part of (Page scope) or its
 * activity (Shared scope), as ViewModelLazyFactory
 * does for the Java pages.
 */
class MagikViewModelLazyFactory(val scope: RiggerScope) {
    var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    inline operator fun <reified T : Any> getValue(thisRef: Fragment, property: KProperty<*>): T {
        value?.let { return it as T }
        val store: ViewModelStoreOwner = when (scope) {
            RiggerScope.Shared -> thisRef.requireActivity()
            RiggerScope.Page -> ViewModelLazyFactory.pageOf(thisRef)
            else -> thisRef
        }
        val viewModel = ViewModelProvider(store).get(T::class.java as Class<ViewModel>) as T
        value = viewModel
        return viewModel
    }
}
