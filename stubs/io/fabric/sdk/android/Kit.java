/*
 * Stand-in for Fabric's Kit (Fabric is a crash-reporting service that no registry serves for this
 * build): a part that Fabric.with starts.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
