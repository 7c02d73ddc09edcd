// Stand-in for the outside Gecko library: a metadata entry kept for a channel.
package com.bytedance.geckox.policy.meta;

public class ChannelMetaDataItem {
}
