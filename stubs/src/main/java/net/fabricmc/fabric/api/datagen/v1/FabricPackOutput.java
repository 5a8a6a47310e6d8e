// Fabric API stand-in.
package net.fabricmc.fabric.api.datagen.v1;

public record FabricPackOutput(java.nio.file.Path folder) {}
