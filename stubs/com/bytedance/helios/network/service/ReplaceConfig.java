package com.bytedance.helios.network.service;
public class ReplaceConfig {

}
