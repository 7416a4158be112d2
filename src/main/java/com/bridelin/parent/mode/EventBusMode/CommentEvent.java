/*
 * Empty class with no members; any meaning comes from its type.
 */
package com.bridelin.parent.mode.EventBusMode;

public class CommentEvent {
}
