/*
 * Builds a tree of service modules, each tied to a lifecycle and attached to its parent on
 * construction. Components are stored per module under a type key, with aliases recorded in both
 * directions. Lookups search this module and then its descendants depth-first, never its
 * ancestors. Registration and attachment both walk up to the root first, so a duplicate component
 * key or a repeated module name anywhere below the root is rejected with ModuleException.
 */
package app.feed

import androidx.lifecycle.Lifecycle
import com.bytedance.android.hubble.HubbleModule2
import java.lang.reflect.Type

class ServiceModule(
    var moduleName: String,
    val registry: Lifecycle,
    parent: ServiceModule?
) {
    val children = mutableListOf<ServiceModule>()
    val components = mutableMapOf<ServiceKey, ScopeBinding<*>>()
    val aliases = mutableMapOf<ServiceKey, ServiceKey>()
    var parent = parent

    init {
        // Runs before the lifecycle observer is added, so a ModuleException here aborts
        // construction with no observer registered.
        parent?.addDependency(this)
        registry.addObserver(HubbleModule2(this))
        HubbleLogger.debug(
            "build HubbleModule: $moduleName, parent: ${parent?.moduleName}"
        )
    }

    private fun findComponent(type: Type, name: String?): ScopeBinding<*>? {
        val key = ServiceKey(type)
        this.components[key]?.let {
            return it
        }
        for (ch in children) {
            ch.findComponent(type, name)?.let {
                return it
            }
        }
        return null
    }

    private fun addDependency(dependency: ServiceModule) {
        var root = this
        while (true) {
            val parent = root.parent ?: break
            root = parent
        }
        // dependsOn compares module names, so a new module whose name already appears anywhere
        // under the root is refused even when it is a different instance.
        if (root.dependsOn(dependency)) {
            throw ModuleException()
        }
        this.children.add(dependency)

        HubbleLogger.debug(
            "addDependency, owner: $moduleName, dependency: ${dependency.moduleName}"
        )
    }

    private fun containsComponent(key: ServiceKey): Boolean {
        if (this.components.containsKey(key)) {
            return true
        }
        for (ch in children) {
            if (ch.containsComponent(key)) {
                return true
            }
        }
        return false
    }

    private fun dependsOn(module: ServiceModule): Boolean {
        if (children.any { it.moduleName == module.moduleName }) {
            return true
        }
        for (ch in children) {
            if (ch.dependsOn(module)) {
                return true
            }
        }
        return false
    }

    fun <T> getComponent(type: Type): T? {
        val component = findComponent(type, null) ?: return null
        // A PRIVATE component can only be read through its owner; an ancestor that finds it in a
        // child gets ComponentException instead.
        if (component.visibility == ScopeVisibility.PRIVATE && component.owner != this) {
            ServiceKey(type)
            throw ComponentException()
        }
        return component.resolve() as T?
    }

    /** The component of that class, typed as it (a call with a class and no type argument takes this one). */
    fun <T> getComponent(type: Class<T>): T? = getComponent<T>(type as Type)

    fun <T> getComponentBinding(keyClz: Type, clz: Type): T? {
        // The alias table is this module's own, so the key-to-alias step never consults other
        // modules, while the component itself may live in any descendant.
        this.aliases[ServiceKey(keyClz)]?.let { key ->
            this.findComponent(key.type, null)?.let { component ->
                val binding = ServiceKey(clz)
                if (component.bindings.containsKey(binding)) {
                    return component.bindings[binding]?.resolve() as T?
                }
            }
        }
        return null
    }

    fun registerComponent(key: ServiceKey, alias: ServiceKey, scope: ScopeBinding<*>) {
        var root = this
        while (true) {
            val parent = root.parent ?: break
            root = parent
        }
        if (root.containsComponent(key)) {
            throw ModuleException()
        }
        this.components[key] = scope
        this.aliases[alias] = key
        this.aliases[key] = alias

        HubbleLogger.debug("registerComponent, $key")
    }
}
