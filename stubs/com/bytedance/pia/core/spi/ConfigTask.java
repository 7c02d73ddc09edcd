// Stand-in for the outside PIA (page pre-rendering) library's config task service; the app only
// makes and registers one.
package com.bytedance.pia.core.spi;

public class ConfigTask {
}
