package com.bytedance.pia.core.spi;
public class ConfigTask {

}
