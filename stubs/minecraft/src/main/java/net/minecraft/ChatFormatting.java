// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft;

public enum ChatFormatting {
    GOLD
}
