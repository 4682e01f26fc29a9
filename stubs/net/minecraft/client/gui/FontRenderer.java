package net.minecraft.client.gui;

/**
 * Stand-in for Minecraft's renderer: draws each item as one printed line, so that a screen can be
 * read.
 */
public class FontRenderer {
    public void draw(String item) {
        System.out.println("[screen] " + item);
    }
}
