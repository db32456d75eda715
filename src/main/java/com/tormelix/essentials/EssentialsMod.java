/*
 * Dedicated-server entry point that hands Fabric's server initialization to one EssentialsModKt
 * instance, created when this class is constructed.
 */
package com.tormelix.essentials;

import net.fabricmc.api.DedicatedServerModInitializer;

public class EssentialsMod implements DedicatedServerModInitializer {
    private EssentialsModKt ktMod = new EssentialsModKt();

    @Override
    public void onInitializeServer() {
        ktMod.onInitializeServer();
    }
}
