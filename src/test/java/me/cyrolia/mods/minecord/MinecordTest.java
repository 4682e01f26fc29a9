package me.cyrolia.mods.minecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * One test for each thing the mod does, then its rules, on one game folder and one started mod;
 * stopsOnDisable sorts last, so disabling comes after the others. Presences and screens are read
 * from what the stand-ins print.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MinecordTest {
    /**
     * Receives all stub output once start redirects standard output; helpers reset it so they
     * return only their own action's output.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static final Minecord mod = new Minecord();
    private static Minecraft mc;
    private static File dir;
    /**
     * Output of init and postInit, kept because reset clears the buffer before startShowsAfk reads
     * it.
     */
    private static String started;

    @BeforeClass
    public static void start() throws IOException {
        System.setOut(new PrintStream(out, true));
        // At 427 by 240, screens centre on x 213 (427 / 2), and the 200-wide fields and buttons
        // start at 213 - 100 = 113, the numbers the screen tests expect.
        mc = new Minecraft(Files.createTempDirectory("game").toFile(), 427, 240);
        dir = new File(mc.field_71412_D, "Minecord");
        mod.init(null);
        mod.postInit(null);
        started = out.toString();
    }

    @Before
    public void reset() {
        // Deletes only the settings text files and keeps the native library; listFiles gives null,
        // and the loop throws, if the Minecord folder is missing.
        for (File f : dir.listFiles((d, name) -> name.endsWith(".txt"))) f.delete();
        out.reset();
    }

    private static String join(String address, String name) {
        out.reset();
        // The connect event carries no server, so the address and name must be set on the client
        // before it is posted.
        mc.currentServer = new ServerData(name, address);
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
        return out.toString();
    }

    private static String draw(SettingsGUI gui) {
        out.reset();
        gui.func_73863_a(0, 0, 0);
        return out.toString();
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()));
    }

    private static void write(String name, String text) throws IOException {
        Files.write(new File(dir, name).toPath(), text.getBytes());
    }

    private static Thread callbackThread() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("RPC-Callback-Handler")).findFirst().get();
    }

    @Test
    public void startShowsAfk() {
        File lib = new File(dir, "libdiscord-rpc.so");
        assertTrue(lib.length() > 0);
        assertTrue(started.contains("[Discord] presence: details=AFK, largeImageKey=mc-logo, largeImageText=Minecraft, smallImageKey=null,"));
        assertTrue(callbackThread().isAlive());
        // 1 means /minecord was registered, permitted for the null sender and ran.
        assertEquals(1, ClientCommandHandler.instance.executeCommand(null, "/minecord"));
        // An old modified time that survives the restart shows postInit leaves an existing library
        // file unwritten.
        lib.setLastModified(1000000L);
        mod.onDisable(null);
        mod.postInit(null);
        assertEquals(1000000L, lib.lastModified());
        assertTrue(out.toString().contains("[Discord] presence: details=AFK,"));
    }

    @Test
    public void joinServer() {
        long now = System.currentTimeMillis() / 1000L;
        String s = join("play.example.org", "Example");
        assertTrue(s.contains("presence: details=Playing on play.example.org, largeImageKey=mc-logo, largeImageText=Example, smallImageKey=online, smallImageText=Online, startTimestamp="));
        long start = Long.parseLong(s.substring(s.lastIndexOf('=') + 1).trim());
        assertTrue(start >= now && start <= now + 1);
    }

    @Test
    public void hypixel() {
        assertTrue(join("mc.HyPixel.NET", "Hypixel").contains("details=Playing on Hypixel Network, largeImageKey=mc-logo, largeImageText=Hypixel, smallImageKey=hypixel,"));
        // Only this test sees the icon off, since reset deletes the file that holds it.
        Settings.setHypixelLogo(false);
        assertTrue(join("mc.HyPixel.NET", "Hypixel").contains("details=Playing on Hypixel Network, largeImageKey=mc-logo, largeImageText=Hypixel, smallImageKey=online,"));
    }

    @Test
    public void leave() throws InterruptedException {
        join("play.example.org", "Example");
        out.reset();
        mc.currentServer = null;
        long left = System.currentTimeMillis();
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        while (!out.toString().contains("presence") && System.currentTimeMillis() - left < 7000) Thread.sleep(20);
        assertTrue(System.currentTimeMillis() - left >= 4900);
        assertTrue(out.toString().contains("presence: details=AFK, largeImageKey=mc-logo, largeImageText=Minecraft, smallImageKey=null, smallImageText=AFK, startTimestamp=0"));
    }

    @Test
    public void commandOpensSettings() throws InterruptedException {
        ClientCommandHandler.instance.executeCommand(null, "/minecord");
        Thread.sleep(300);
        // The command only queues the screen on the client's task list, so it stays closed until
        // runTick runs the queue.
        assertNull(mc.currentScreen);
        mc.runTick();
        assertTrue(mc.currentScreen instanceof SettingsGUI);
    }

    @Test
    public void settingsScreen() throws Exception {
        SettingsGUI gui = new SettingsGUI();
        mc.func_147108_a(gui);
        // The details field has focus on opening, so '!' ends it; 200,175 focuses the AFK field
        // for '?', and 200,200 hits button 1, turning the Hypixel icon off.
        gui.press('!', 0);
        gui.click(200, 175);
        gui.press('?', 0);
        gui.click(200, 200);
        for (String logo : new String[] {"2D Grass", "3D Grass", "Creeper", "2D Grass"}) {
            // From the default logo, four clicks show 2D Grass, 3D Grass, Creeper and 2D Grass
            // again.
            gui.click(200, 235);
            assertTrue(draw(gui).contains("button 2 at 113,225 200x20: " + logo));
        }
        String s = draw(gui);
        assertTrue(s.contains("text centred at 213,90 colour ffffff: Configure details of presence"));
        assertTrue(s.contains("text centred at 213,125 colour ffffff: Configure name for Hypixel"));
        assertTrue(s.contains("field at 113,100 200x20: Playing on %ip%!\n"));
        assertTrue(s.contains("field at 113,135 200x20: Hypixel Network\n"));
        assertTrue(s.contains("field at 113,170 200x20: AFK?\n"));
        assertTrue(s.contains("button 1 at 113,195 200x20: Show Hypixel Icon: OFF"));
        out.reset();
        // This click saves: the presence is sent with the new AFK text and logo key and all five
        // files are written.
        gui.click(200, 220);
        assertTrue(out.toString().contains("presence: details=AFK?, largeImageKey=2d-grass,"));
        // The logo is stored as its key, 2d-grass, not its label.
        assertEquals("Playing on %ip%! Hypixel Network false AFK? 2d-grass", read("detail.txt") + " " + read("hypixel.txt")
                + " " + read("hypixellogo.txt") + " " + read("afk.txt") + " " + read("logo.txt"));
        assertTrue(draw(gui).contains("colour 00ff00: Saved."));
        Thread.sleep(1100);
        assertTrue(draw(gui).contains("colour 00ff00: Idle"));
    }

    @Test
    public void settingsStorage() throws IOException {
        // With the files deleted these are the defaults, and reading them writes all five files
        // back.
        assertEquals("Playing on %ip% Hypixel Network true AFK mc-logo", Settings.getDetail() + " "
                + Settings.getHypixelName() + " " + Settings.getHypixelLogo() + " " + Settings.getAfk() + " " + Settings.getLogo());
        assertEquals("AFK", read("afk.txt"));
        assertEquals(5, dir.list((d, name) -> name.endsWith(".txt")).length);
        // Each getter rereads its file, and an empty file gives an empty value rather than the
        // default.
        write("detail.txt", "");
        assertEquals("", Settings.getDetail());
        write("afk.txt", "Away");
        assertEquals("Away", Settings.getAfk());
    }

    @Test
    public void stopsOnDisable() throws InterruptedException {
        Thread callbacks = callbackThread();
        mod.onDisable(null);
        callbacks.join(1000);
        assertFalse(callbacks.isAlive());
        assertTrue(out.toString().contains("[Discord] shut down"));
    }

    @Test
    public void rulesOfTheSettingsScreen() throws IOException {
        write("logo.txt", "rainbow");
        SettingsGUI gui = new SettingsGUI();
        mc.func_147108_a(gui);
        // The details field starts as the 15-character default; 30 more would make 45, but it
        // holds 40.
        for (int i = 0; i < 30; i++) gui.press('x', 0);
        gui.click(200, 220);
        assertEquals(40, read("detail.txt").length());
        // An unknown stored logo is saved back as mc-logo.
        assertEquals("mc-logo", read("logo.txt"));
    }

    @Test
    public void rulesOfTheHypixelIconSetting() throws IOException {
        // The trailing newline is enough to make the setting read as false.
        write("hypixellogo.txt", "true\n");
        assertFalse(Settings.getHypixelLogo());
    }
}
