/*
 * Entry point that, on initialization, registers the mod's networking through
 * ContainerUtilityNetwork; MODID holds the mod's identifier string.
 */
package com.briverio.containerutility;

import com.briverio.containerutility.network.ContainerUtilityNetwork;

import net.fabricmc.api.ModInitializer;

/**
 * Mod initialization entrypoint.
 */
public class ContainerUtilityMod implements ModInitializer {
	public static final String MODID = "containerutility";

	@Override
	public void onInitialize() {
		ContainerUtilityNetwork.register();
	}
}
