/*
 * Declares a single getter through which an implementer hands out a Node.
 */
package com.c.a.c.model;

import com.c.a.c.model.node.Node;

public interface NodeProvider {
    Node getNode();
}
