package com.bytedance.vcloud.strategy;
public interface IStrategyEventListener {

}
