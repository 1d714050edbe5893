/*
 * Holds one node's header, links, meta, items, children and timestamp as public fields.
 */
package com.c.a.c.model.node;

public class Node {

    public NodeHeader header;

    public NodeLink[] links;

    public NodeMeta meta;

    public NodeItem[] items;

    public NodeChild[] children;

    public long timestamp;


}
