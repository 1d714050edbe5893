/*
 * Stand-in for the crash-reporting SDK's NodeItem, a part of the report tree that the first commit's
 * Node holds as a field; nothing in the app reads or fills it, so it has no members.
 */
package com.c.a.c.model.node;

public class NodeItem {
}
