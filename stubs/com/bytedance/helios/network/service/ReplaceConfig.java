// Stand-in for the outside Helios library's network config: a URL replacement rule, held by the
// app only as a map value.
package com.bytedance.helios.network.service;

public class ReplaceConfig {
}
