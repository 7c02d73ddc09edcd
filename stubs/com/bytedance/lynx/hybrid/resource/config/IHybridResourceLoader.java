// Stand-in for the outside hybrid page framework: IHybridResourceLoader.
package com.bytedance.lynx.hybrid.resource.config;

public abstract class IHybridResourceLoader  {
}
