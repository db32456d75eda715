// Stand-in for Fabric Loader's server entrypoint interface.
package net.fabricmc.api;

public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
