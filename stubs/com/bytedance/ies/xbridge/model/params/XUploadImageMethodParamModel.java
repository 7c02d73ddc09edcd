// Stand-in for the outside hybrid page framework: XUploadImageMethodParamModel.
package com.bytedance.ies.xbridge.model.params;

public class XUploadImageMethodParamModel  {
}
