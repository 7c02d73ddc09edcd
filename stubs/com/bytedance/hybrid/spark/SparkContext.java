// Stand-in for the outside hybrid page framework: SparkContext.
package com.bytedance.hybrid.spark;

public class SparkContext  {
}
