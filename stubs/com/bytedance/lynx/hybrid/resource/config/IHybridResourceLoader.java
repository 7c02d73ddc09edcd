// Stand-in for the outside hybrid container (HybridKit): the base of a resource loader (gecko,
// built-in, cdn) the resource service tries in turn.
package com.bytedance.lynx.hybrid.resource.config;

public abstract class IHybridResourceLoader {
}
