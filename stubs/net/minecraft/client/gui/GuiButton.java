package net.minecraft.client.gui;

/**
 * Stand-in for Minecraft's button.
 */
public class GuiButton {
    public int field_146127_k;
    public String field_146126_j;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public GuiButton(int id, int x, int y, int width, int height, String label) {
        field_146127_k = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        field_146126_j = label;
    }

    /**
     * Hit test without the enabled and visible checks that Minecraft's button applies.
     */
    boolean contains(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    void draw(FontRenderer font) {
        font.draw("button " + field_146127_k + " at " + x + "," + y + " " + width + "x" + height + ": " + field_146126_j);
    }
}
