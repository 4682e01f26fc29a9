/*
 * Stores each presence option as a plain text file in the Minecord folder and reads it again on
 * every get. Each getter first writes its default when the file is missing, then reads it; each
 * setter replaces the file. Contents are used exactly as read, with no trimming. I/O errors are
 * printed and swallowed, so a failed read yields an empty string, and getHypixelLogo then returns
 * false.
 */
package me.cyrolia.mods.minecord;

import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import net.minecraft.client.Minecraft;

public class Settings {
    /**
     * Resolved once at class load. It is the same directory Minecord.loadFile creates, which also
     * holds the extracted native library.
     */
    static File root = new File(Minecraft.func_71410_x().field_71412_D, "Minecord");

    static File getFile(String f) {
        return new File(root, f);
    }

    static void setDetail(String s) {
        write(getFile("detail.txt"), s);
    }

    static String getDetail() {
        asDefault(getFile("detail.txt"), "Playing on %ip%");
        return read(getFile("detail.txt"));
    }

    static void setHypixelName(String s) {
        write(getFile("hypixel.txt"), s);
    }

    static String getHypixelName() {
        asDefault(getFile("hypixel.txt"), "Hypixel Network");
        return read(getFile("hypixel.txt"));
    }

    static boolean getHypixelLogo() {
        asDefault(getFile("hypixellogo.txt"), "true");
        return Boolean.parseBoolean(read(getFile("hypixellogo.txt")));
    }

    static void setHypixelLogo(boolean b) {
        write(getFile("hypixellogo.txt"), String.valueOf(b));
    }

    static String getAfk() {
        asDefault(getFile("afk.txt"), "AFK");
        return read(getFile("afk.txt"));
    }

    static void setAfk(String s) {
        write(getFile("afk.txt"), s);
    }

    static void setLogo(String s) {
        write(getFile("logo.txt"), s);
    }

    static String getLogo() {
        asDefault(getFile("logo.txt"), "mc-logo");
        return read(getFile("logo.txt"));
    }

    private static void asDefault(File f, String d) {
        // An existing file is kept as it is, even if it is empty, so a default is written only
        // once.
        if (f.exists()) return;
        try {
            f.createNewFile();
            // Reads and writes both use the platform default charset, so they agree on the same
            // machine.
            Files.write(d, f, Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    private static void write(File f, String s) {
        if (f.exists()) f.delete();
        try {
            f.createNewFile();
            Files.write(s, f, Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    private static String read(File f) {
        try {
            return Files.toString(f, Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
