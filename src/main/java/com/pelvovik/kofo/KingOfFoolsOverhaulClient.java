/*
 * Client-only entrypoint whose initializer does nothing, so the client adds no behavior of its
 * own.
 */
package com.pelvovik.kofo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class KingOfFoolsOverhaulClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
