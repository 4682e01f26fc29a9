package club.minnced.discord.rpc;

/**
 * Stand-in for the Discord RPC binding and the Discord client behind it: prints each call it
 * receives, one line each.
 */
public class DiscordRPC {
    public static final DiscordRPC INSTANCE = new DiscordRPC();
    private volatile boolean connected;

    public void Discord_Initialize(String applicationId, DiscordEventHandlers handlers, boolean autoRegister, String steamId) {
        connected = true;
        System.out.println("[Discord] connected: application " + applicationId);
    }

    public void Discord_UpdatePresence(DiscordRichPresence presence) {
        System.out.println(connected ? "[Discord] presence: " + presence : "[Discord] not connected: presence dropped");
    }

    /**
     * The stand-in has no events to hand on.
     */
    public void Discord_RunCallbacks() {
    }

    public void Discord_Shutdown() {
        connected = false;
        System.out.println("[Discord] shut down");
    }
}
