package net.minecraft.client.gui;

/**
 * Stand-in for Minecraft's one-line text field.
 */
public class GuiTextField {
    private final FontRenderer font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public void func_146180_a(String s) {
        text = s.length() > maxLength ? s.substring(0, maxLength) : s;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146195_b(boolean focused) {
        this.focused = focused;
    }

    public boolean func_146206_l() {
        return focused;
    }

    public void func_146192_a(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /**
     * Key code 14 (backspace) deletes the last character; other printable characters are added.
     */
    public boolean func_146201_a(char typedChar, int keyCode) {
        // There is no cursor, so edits happen at the end, and a focused field returns true for
        // every key, where Minecraft's returns false for characters it does not accept.
        if (!focused) return false;
        if (keyCode == 14) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127) {
            func_146180_a(text + typedChar);
        }
        return true;
    }

    public void func_146194_f() {
        font.draw("field at " + x + "," + y + " " + width + "x" + height + (focused ? " focused: " : ": ") + text);
    }
}
