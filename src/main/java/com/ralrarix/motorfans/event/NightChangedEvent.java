/*
 * Payload-free event whose class alone announces the day/night display mode change.
 */
package com.ralrarix.motorfans.event;

/**
 * Desc: 昼夜间模式切换
 */
public class NightChangedEvent {
    public NightChangedEvent() {
    }
}
