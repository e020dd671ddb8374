/*
 * Lifecycle pair: onCreate registers for action events, onDestory unregisters.
 */
package com.ralrarix.motorfans.modules.home;

/**
 * 点赞点踩、关注等各种动作保持UI和数据同步，减少user-action-block
 */
public interface IActionSync {
    void onCreate();

    void onDestory();
}
