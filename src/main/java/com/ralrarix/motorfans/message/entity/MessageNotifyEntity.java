package com.ralrarix.motorfans.message.entity;

/**
 * One row of the notification lists (notices, praises, follows, mentions) that
 * message.MotorMessageApi.getNewsNotifyList answers. No screen of the build reads its fields yet:
 * the notification list and its row model are not in the tree, only their view bindings.
 */
public class MessageNotifyEntity {
}
