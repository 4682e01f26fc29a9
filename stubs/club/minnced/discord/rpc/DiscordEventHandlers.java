package club.minnced.discord.rpc;

/**
 * Stand-in for the Discord RPC binding's event handlers; the mod leaves them empty.
 */
public class DiscordEventHandlers {
}
