package net.minecraft.command;

/**
 * Stand-in for Minecraft's sender of a command.
 */
public interface ICommandSender {
}
