package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

/**
 * Stand-in for Forge's handler of commands that run on the client.
 */
public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();
    private final Map<String, ICommand> commands = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) commands.put(alias, command);
        return command;
    }

    /**
     * Runs a chat line that starts with "/" as a command; returns 1 if one ran, else 0.
     */
    public int executeCommand(ICommandSender sender, String line) {
        if (!line.startsWith("/")) return 0;
        String[] words = line.substring(1).split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            System.out.println("Unknown command: /" + words[0]);
            return 0;
        }
        if (!command.func_71519_b(sender)) return 0;
        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
