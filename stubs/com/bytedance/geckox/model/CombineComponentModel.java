// Stand-in for the outside Gecko library: the payload of a combined-update response.
package com.bytedance.geckox.model;

public class CombineComponentModel {
}
