package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.command.ICommandSender;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLModDisabledEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

/**
 * Stand-in game launcher, playing the part of Minecraft with Forge: Main <gameDir> <modClass>...
 * loads each mod, runs the client thread at a 50 ms tick and takes each line of standard input
 * as a player's action.
 */
public class Main {
    private static final ICommandSender player = new ICommandSender() {
    };
    private static final List<String> screenActions = Arrays.asList("click", "type", "key", "draw");

    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft(new File(args[0]), 427, 240);
        List<Object> mods = new ArrayList<>();
        // Mods are the classes named on the command line, built by their no-argument constructors,
        // not found by scanning for the Mod annotation as Forge does.
        for (int i = 1; i < args.length; i++) mods.add(Class.forName(args[i]).newInstance());
        fire(mods, new FMLInitializationEvent());
        fire(mods, new FMLPostInitializationEvent());
        // Minecraft's launcher runs the game on its own main thread, named the client thread; here
        // a separate thread runs the queued tasks every 50 ms while the main thread reads input.
        new Thread(() -> {
            while (true) {
                mc.runTick();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "Client thread").start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String action = line;
            if (line.startsWith("wait ")) Thread.sleep(Long.parseLong(line.substring(5)));
            else mc.func_152344_a(() -> act(mc, mods, action));
        }
        mc.func_152344_a(() -> System.exit(0));
    }

    private static void fire(List<Object> mods, Object event) {
        for (Object mod : mods) EventBus.call(mod, Mod.EventHandler.class, event);
    }

    private static void act(Minecraft mc, List<Object> mods, String line) {
        String[] words = line.split(" ", 3);
        GuiScreen screen = mc.currentScreen;
        if (screen == null && screenActions.contains(words[0])) {
            System.out.println("No screen is open");
            return;
        }
        try {
            switch (words[0]) {
                case "connect":
                    mc.currentServer = new ServerData(words.length > 2 ? words[2] : words[1], words[1]);
                    MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
                    break;
                case "disconnect":
                    mc.currentServer = null;
                    MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
                    break;
                case "click":
                    screen.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    break;
                case "type":
                    for (char c : line.substring(5).toCharArray()) screen.press(c, 0);
                    break;
                case "key":
                    screen.press('\0', Integer.parseInt(words[1]));
                    break;
                case "draw":
                    screen.func_73863_a(0, 0, 0);
                    break;
                case "disable":
                    fire(mods, new FMLModDisabledEvent());
                    break;
                default:
                    if (line.startsWith("/")) ClientCommandHandler.instance.executeCommand(player, line);
                    else System.out.println("Unknown action: " + line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
