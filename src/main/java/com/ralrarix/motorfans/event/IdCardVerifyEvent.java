/*
 * Empty event type with no fields; only its class identifies it.
 */
package com.ralrarix.motorfans.event;

public class IdCardVerifyEvent {
}
