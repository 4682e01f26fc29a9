package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Forge's mod annotation and its mark of a lifecycle event handler.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();

    String version();

    String acceptedMinecraftVersions();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }
}
