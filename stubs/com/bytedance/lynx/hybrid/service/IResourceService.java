// Stand-in for the outside hybrid page framework: IResourceService.
package com.bytedance.lynx.hybrid.service;

public interface IResourceService  {
}
