package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's main entrypoint type, named under "main" in fabric.mod.json.
 */
public interface ModInitializer {
	void onInitialize();
}
