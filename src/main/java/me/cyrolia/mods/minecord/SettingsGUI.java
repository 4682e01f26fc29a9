/*
 * Settings screen with three text fields and three buttons. The fields hold the detail template,
 * the Hypixel name and the AFK text; the buttons are a Hypixel icon toggle, a logo cycler and Save
 * & Update. On opening it loads the current values from Settings. The toggle and the logo choice
 * are held in fields until Save writes every value back and asks the shared PresenceManager to
 * republish. Clicks and key presses are forwarded to the three fields, and the draw method renders
 * the labels, the status line and the fields.
 */
package me.cyrolia.mods.minecord;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

public class SettingsGUI extends GuiScreen {
    /**
     * Static, so it outlives the screen; a 1000 ms timer resets it to Idle after each save.
     */
    private static String status = "Idle";
    /**
     * Static index from 0 to 2 for the chosen logo, reloaded from Settings each time the screen
     * initialises.
     */
    private static int current;
    private GuiTextField details;
    private GuiTextField hypixelname;
    private GuiTextField afk;
    private boolean showHypixelIcon;

    /**
     * Maps each of the three logo keys stored in logo.txt to its button label.
     */
    private static HashMap<String, String> logos = new HashMap<>();

    static {
        logos.put("mc-logo", "Creeper");
        logos.put("3d-grass", "3D Grass");
        logos.put("2d-grass", "2D Grass");
    }

    /**
     * Indexes outside 0 to 2 fall back to mc-logo, and indexFromLogo does the same, so an unknown
     * key in logo.txt shows as Creeper.
     */
    private static String logoFromIndex(int i) {
        switch (i) {
            case 0:
                return "mc-logo";
            case 1:
                return "2d-grass";
            case 2:
                return "3d-grass";
            default:
                return "mc-logo";
        }
    }

    private static int indexFromLogo(String logo) {
        switch (logo) {
            case "mc-logo":
                return 0;
            case "2d-grass":
                return 1;
            case "3d-grass":
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public void func_73866_w_() {
        // Stored values are read first so the button labels built below show the saved settings.
        showHypixelIcon = Settings.getHypixelLogo();
        current = indexFromLogo(Settings.getLogo());
        super.func_73866_w_();
        // Widgets are centred with x = width / 2 - 100 and a width of 200; for example, a width of
        // 854 gives x = 327. The y values 100, 135 and 170 sit under the labels drawn at 90, 125
        // and 160.
        details = new GuiTextField(0, field_146289_q, field_146294_l / 2 - 100, 100, 200, 20);
        details.func_146203_f(40);
        details.func_146180_a(Settings.getDetail());
        details.func_146195_b(true);
        hypixelname = new GuiTextField(1, field_146289_q, field_146294_l / 2 - 100, 135, 200, 20);
        hypixelname.func_146203_f(40);
        hypixelname.func_146180_a(Settings.getHypixelName());
        afk = new GuiTextField(2, field_146289_q, field_146294_l / 2 - 100, 170, 200, 20);
        afk.func_146203_f(40);
        afk.func_146180_a(Settings.getAfk());
        // Button ids 1, 2 and 0 are the values func_146284_a switches on.
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, 195, 200, 20, "Show Hypixel Icon: " + (showHypixelIcon ? "ON" : "OFF")));
        field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, 225, 200, 20, logos.get(logoFromIndex(current))));
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m - 30, 200, 20, "Save & Update"));


    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Each click is forwarded to all three fields after super has handled it.
        details.func_146192_a(mouseX, mouseY, mouseButton);
        hypixelname.func_146192_a(mouseX, mouseY, mouseButton);
        afk.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        super.func_146284_a(button);
        switch (button.field_146127_k) {
            case 0:
                // Status passes through Saving..., Updating... and Saved. within this single call,
                // then a timer sets it back to Idle 1000 ms later.
                status = "Saving...";
                Settings.setDetail(details.func_146179_b());
                Settings.setHypixelName(hypixelname.func_146179_b());
                Settings.setHypixelLogo(showHypixelIcon);
                Settings.setAfk(afk.func_146179_b());
                // The logo is saved as its key; for example, current 1 stores 2d-grass.
                Settings.setLogo(logoFromIndex(current));
                status = "Updating...";
                // Republishing here lets the new texts appear without rejoining a server.
                Minecord.getManager().update();
                status = "Saved.";
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        status = "Idle";
                    }
                }, 1000);
                break;
            case 1:
                // Only the screen's field changes here; nothing is written until Save is pressed.
                showHypixelIcon = !showHypixelIcon;
                button.field_146126_j = "Show Hypixel Icon: " + (showHypixelIcon ? "ON" : "OFF");
                break;
            case 2:
                // Cycles 0 -> 1 -> 2 -> 0, showing Creeper, 2D Grass and 3D Grass in turn, and is
                // saved only with the other values.
                if (current != 2) current++;
                else current = 0;
                button.field_146126_j = logos.get(logoFromIndex(current));
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        func_73732_a(field_146289_q, "Minecord Configuration", field_146294_l / 2, 50, 0xFFFFFF);
        func_73732_a(field_146289_q, "Configure details of presence, %ip% for server IP", field_146294_l / 2, 90, 0xFFFFFF);
        func_73732_a(field_146289_q, "Configure name for Hypixel network in details", field_146294_l / 2, 125, 0xFFFFFF);
        func_73732_a(field_146289_q, "Configure AFK text when you aren't on any servers", field_146294_l / 2, 160, 0xFFFFFF);
        // The status line is drawn 40 pixels above the bottom, just over the Save button at height
        // - 30.
        func_73732_a(field_146289_q, status, field_146294_l / 2, field_146295_m - 40, 0x00FF00);

        details.func_146194_f();
        hypixelname.func_146194_f();
        afk.func_146194_f();
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        super.func_73869_a(typedChar, keyCode);
        // Each keystroke goes to every field for which func_146206_l returns true, after super has
        // handled it.
        if (details.func_146206_l())
            details.func_146201_a(typedChar, keyCode);
        if (hypixelname.func_146206_l())
            hypixelname.func_146201_a(typedChar, keyCode);
        if (afk.func_146206_l())
            afk.func_146201_a(typedChar, keyCode);
    }
}
