/*
 * Builds Discord rich presence and sends it through Minecord.updatePresence. init must run once
 * before any update; it registers the application with empty event handlers. Each update fills a
 * new DiscordRichPresence from Settings and from the client's server data.
 */
package me.cyrolia.mods.minecord;

import club.minnced.discord.rpc.DiscordEventHandlers;
import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;

public class PresenceManager {
    void init() {
        DiscordEventHandlers handlers = new DiscordEventHandlers();
        DiscordRPC.INSTANCE.Discord_Initialize("YOUR_DISCORD_APP_ID", handlers, true, null);
    }

    void update() {
        DiscordRichPresence presence = new DiscordRichPresence();
        presence.largeImageKey = Settings.getLogo();
        presence.largeImageText = "Minecraft";
        presence.smallImageText = "AFK";
        // When server data is present, the details come from the detail template with every %ip%
        // replaced by the address. Otherwise the AFK text is used and no timestamp is set.
        if (Minecraft.func_71410_x().func_147104_D() != null) {
            ServerData data = Minecraft.func_71410_x().func_147104_D();
            presence.smallImageKey = "online";
            presence.details = Settings.getDetail().replaceAll("%ip%", data.field_78845_b);
            // A case-insensitive match anywhere in the address, such as mc.hypixel.net, swaps in
            // the configured Hypixel name. The hypixel small image is used too when that option is
            // on.
            if (data.field_78845_b.toLowerCase().contains("hypixel.net")) {
                presence.details = Settings.getDetail().replaceAll("%ip%", Settings.getHypixelName());
                if (Settings.getHypixelLogo())
                    presence.smallImageKey = "hypixel";
            }
            presence.largeImageText = data.field_78847_a;
            presence.smallImageText = "Online";
            // Set to the current epoch second on every call, so each republish, including one
            // after a save, restarts the elapsed time.
            presence.startTimestamp = System.currentTimeMillis() / 1000L;
        } else presence.details = Settings.getAfk();

        Minecord.updatePresence(presence);


    }


}
