package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;

/**
 * Stand-in for the Minecraft client (the host): its game folder, the open screen, the joined
 * server and the tasks queued for the client thread.
 */
public class Minecraft {
    private static Minecraft instance;
    public final File field_71412_D;
    private final int width;
    private final int height;
    private final FontRenderer fontRenderer = new FontRenderer();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public GuiScreen currentScreen;
    public ServerData currentServer;

    /**
     * width and height are the scaled screen size that screens are laid out in.
     */
    public Minecraft(File gameDir, int width, int height) {
        field_71412_D = gameDir;
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public void func_152344_a(Runnable task) {
        tasks.add(task);
    }

    public void func_147108_a(GuiScreen screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, fontRenderer, width, height);
    }

    public ServerData func_147104_D() {
        return currentServer;
    }

    /**
     * One tick of the client thread: runs the queued tasks.
     */
    public void runTick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
