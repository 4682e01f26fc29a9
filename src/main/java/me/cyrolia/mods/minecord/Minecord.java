/*
 * Forge mod entry point that ties the Discord RPC native library to the game's lifecycle. postInit
 * extracts and loads the bundled library for the current platform. Only if that succeeds does it
 * register this object for connect and disconnect events, initialise and publish presence through
 * the shared PresenceManager, start a thread that pumps Discord callbacks, and register the
 * /minecord command. Joining a server republishes presence at once and leaving does so five
 * seconds later. onDisable stops the callback thread and shuts Discord down, and returns early if
 * nothing was started.
 */
package me.cyrolia.mods.minecord;

import club.minnced.discord.rpc.DiscordRPC;
import club.minnced.discord.rpc.DiscordRichPresence;

import com.sun.jna.Platform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLModDisabledEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.io.IOUtils;

@Mod(modid = Minecord.MODID, version = Minecord.VERSION, acceptedMinecraftVersions = Minecord.VERSIONS)
public class Minecord {
    public static final String MODID = "minecord";
    public static final String VERSION = "1.0";
    /**
     * Version range for acceptedMinecraftVersions: 1.7.10 or newer, with no upper bound.
     */
    public static final String VERSIONS = "[1.7.10,)";

    /**
     * Created at class load and shared by the whole mod; SettingsGUI reaches it through getManager
     * to republish after a save.
     */
    private static PresenceManager manager = new PresenceManager();
    /**
     * Assigned only in postInit after the library loads, and interrupting it in onDisable is the
     * only thing that ends its loop.
     */
    private Thread callbacks;

    public static PresenceManager getManager() {
        return manager;
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
    }

    /**
     * Returns whether the native library is loaded.
     */
    private boolean loadLibs() {
        try {
            // Windows is checked first, then Linux, then macOS, and the first match picks the file
            // under /assets/minecord/ to extract.
            if (isWindows()) {
                loadFile("win32-x86-64/discord-rpc.dll");
            } else if (isLinux()) {
                loadFile("linux-x86-64/libdiscord-rpc.so");
            } else if (isMac()) {
                loadFile("darwin/libdiscord-rpc.dylib");
            } else {
                // On any other platform the warning is printed six times, and postInit then skips
                // every Discord step.
                System.out.println("[MINECORD] THIS OPERATING SYSTEM IS NOT SUPPORTED!!");
                System.out.println("[MINECORD] THIS OPERATING SYSTEM IS NOT SUPPORTED!!");
                System.out.println("[MINECORD] THIS OPERATING SYSTEM IS NOT SUPPORTED!!");
                System.out.println("[MINECORD] THIS OPERATING SYSTEM IS NOT SUPPORTED!!");
                System.out.println("[MINECORD] THIS OPERATING SYSTEM IS NOT SUPPORTED!!");
                System.out.println("[MINECORD] THIS OPERATING SYSTEM IS NOT SUPPORTED!!");
                return false;
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            // UnsatisfiedLinkError is caught alongside exceptions because System.load throws that
            // Error when the file cannot be linked, and either case turns into a false result.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // Without the native library no DiscordRPC call can run, so the mod stays idle.
        if (!loadLibs())
            return;
        MinecraftForge.EVENT_BUS.register(this);
        manager.init();
        manager.update();
        // Discord_RunCallbacks is polled every 2000 ms. Restoring the interrupt flag after an
        // interrupted sleep lets the while condition see it and leave the loop.
        callbacks = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                DiscordRPC.INSTANCE.Discord_RunCallbacks();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }, "RPC-Callback-Handler");
        callbacks.start();
        // The command is registered last, so it exists only when the library loaded and presence
        // was initialised.
        ClientCommandHandler.instance.func_71560_a(new Command());
    }

    // Extracts the bundled native library into the game directory once, then loads it
    private void loadFile(String name) throws IOException {
        // This is the same Minecord folder Settings uses for its text files.
        File minecorddir = new File(Minecraft.func_71410_x().field_71412_D, "Minecord");
        minecorddir.mkdirs();
        // Only the last segment of the resource path becomes the file name; for example,
        // "win32-x86-64/discord-rpc.dll" is written as Minecord/discord-rpc.dll. If the resource
        // is absent, getResource returns null, and the resulting NullPointerException reaches
        // loadLibs, which returns false.
        File lib = new File(minecorddir, new File(getClass().getResource("/assets/minecord/" + name).getPath()).getName());
        // An existing file is loaded as it is, without being compared to the bundled copy.
        if (!lib.exists()) {
            lib.createNewFile();

            try (InputStream in = getClass().getResourceAsStream("/assets/minecord/" + name);
                 FileOutputStream fos = new FileOutputStream(lib)) {
                IOUtils.copy(in, fos);
            } catch (IOException e) {
                // A partial file would be reused on later starts.
                lib.delete();
                throw e;
            }

        }
        // System.load requires an absolute path, so the File is resolved before loading.
        System.load(lib.getAbsolutePath());

    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onJoin(FMLNetworkEvent.ClientConnectedToServerEvent e) {
        manager.update();
    }

    @SubscribeEvent
    public void onLeave(FMLNetworkEvent.ClientDisconnectionFromServerEvent e) {
        // The update runs on a timer thread 5000 ms after the disconnect event, so update reads
        // the client's state at that later moment.
        new Timer().schedule(new TimerTask() {
            @Override
            @SideOnly(Side.CLIENT)
            public void run() {
                manager.update();
            }
        }, 5000);

    }

    /**
     * PresenceManager.update sends every presence it builds through this method.
     */
    static void updatePresence(DiscordRichPresence p) {
        DiscordRPC.INSTANCE.Discord_UpdatePresence(p);
    }

    @Mod.EventHandler
    public void onDisable(FMLModDisabledEvent e) {
        // Nothing was started if the native library failed to load.
        if (callbacks == null)
            return;
        // The interrupt makes the loop exit at its next check or sleep. Discord_Shutdown is called
        // right after, without waiting for the thread to end.
        callbacks.interrupt();
        DiscordRPC.INSTANCE.Discord_Shutdown();
    }

    private boolean isWindows() {
        return Platform.isWindows();
    }

    private boolean isMac() {
        return Platform.isMac();
    }

    /**
     * Other Unix systems take the unsupported branch.
     */
    private boolean isLinux() {
        return Platform.isLinux();
    }
}
