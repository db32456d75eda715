// Stand-in for Fabric API's container sync hook; the stand-in player does not implement it.
package net.fabricmc.fabric.impl.container;

public interface ServerPlayerEntitySyncHook {
    int fabric_incrementSyncId();
}
