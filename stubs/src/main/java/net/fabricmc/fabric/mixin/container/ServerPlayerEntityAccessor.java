// Stand-in for Fabric API's accessor of the player's container sync id, implemented by the stand-in player.
package net.fabricmc.fabric.mixin.container;

public interface ServerPlayerEntityAccessor {
    int getContainerSyncId();

    void setContainerSyncId(int syncId);
}
