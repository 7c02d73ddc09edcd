// Stand-in for the outside hybrid page framework: IUtilsService.
package com.bytedance.sdk.xbridge.services;

public interface IUtilsService  {
}
