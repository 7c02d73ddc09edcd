// Stand-in for the outside hybrid page framework (Lynx): marks a model the bridge may hand to a
// page script as an object.
package com.lynx.jsbridge;

public interface ILynxObject {
}
