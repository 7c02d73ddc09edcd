// Stand-in for the outside JS bridge library: a step of a bridge call's timeline, kept in the
// lists the app attaches to its bridge logs.
package com.bytedance.ies.web.jsbridge2;

public class TimeLineEvent {
}
