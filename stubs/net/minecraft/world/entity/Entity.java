// Stand-in for Minecraft's Entity: a thing in the world.
package net.minecraft.world.entity;

public class Entity {
}
