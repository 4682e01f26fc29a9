/*
 * Defines a command named "minecord" that opens the Minecord settings screen when run.
 * Minecord.postInit registers one instance with ClientCommandHandler. Running it starts a 100 ms
 * timer whose task hands a lambda to the client that shows a new SettingsGUI. The other overrides
 * return fixed values: the usage string, empty lists, true, false and 0.
 */
package me.cyrolia.mods.minecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Command implements ICommand {

    @Override
    public String func_71517_b() {
        return "minecord";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/minecord";
    }

    @Override
    public List<String> func_71514_a() {
        return new ArrayList<>();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_71515_b(ICommandSender sender, String[] args) {
        // Opens the settings screen on the client thread after a short delay
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Minecraft.func_71410_x().func_152344_a(() -> Minecraft.func_71410_x().func_147108_a(new SettingsGUI()));
            }
        }, 100);
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Returns true for any sender, with no check on who is asking.
        return true;
    }

    @Override
    public List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos) {
        return new ArrayList<>();
    }

    @Override
    public boolean func_82358_a(String[] args, int index) {
        return false;
    }

    @Override
    public int compareTo(ICommand o) {
        // Every other command compares as equal, so any ordering built from compareTo leaves this
        // one unranked.
        return 0;
    }
}
