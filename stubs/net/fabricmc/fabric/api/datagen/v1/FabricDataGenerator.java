// Stand-in for Fabric API's FabricDataGenerator; it writes nothing, as no provider is ever added.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
