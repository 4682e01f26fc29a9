package net.minecraftforge.fml.relauncher;

/**
 * Stand-in for Forge's mark of code that exists on one side only.
 */
public @interface SideOnly {
    Side value();
}
