package com.ralrarix.motorfans.message.entity;

/**
 * A system message of the message list (notices from the app), one of the item kinds whose clicks
 * and views are counted (data.ctr.CtrData.Visitor).
 */
public class MessageSystemResultEntity {
}
