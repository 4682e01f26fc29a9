package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for Minecraft's screen: lays out on opening, hands clicks to buttons and closes on
 * Escape.
 */
public class GuiScreen {
    protected Minecraft field_146297_k;
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();

    public void init(Minecraft mc, FontRenderer font, int width, int height) {
        field_146297_k = mc;
        field_146289_q = font;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    /**
     * A left click at x, y, as the player makes it.
     */
    public void click(int x, int y) throws IOException {
        func_73864_a(x, y, 0);
    }

    /**
     * A key press, as the player makes it.
     */
    public void press(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }

    /**
     * Unlike Minecraft's screen, a hit plays no press sound and records no selected button.
     */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (int i = 0; i < field_146292_n.size(); i++) {
            if (field_146292_n.get(i).contains(mouseX, mouseY)) func_146284_a(field_146292_n.get(i));
        }
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) button.draw(field_146289_q);
    }

    public void func_73876_c() {
    }

    public void func_146276_q_() {
        field_146289_q.draw("background");
    }

    /**
     * Prints the given centre point; Minecraft's version draws the text shadowed, shifted left by
     * half its width.
     */
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.draw(String.format("text centred at %d,%d colour %06x: %s", x, y, color, text));
    }
}
