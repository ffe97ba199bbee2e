package net.minecraft.client.model;

/** Stand-in for Minecraft's humanoid model: the mod only passes it through. */
public class HumanoidModel<T> {
}
