package com.bytedance.common.wschannel.channel;
public interface IWsChannelClient {

}
