package club.minnced.discord.rpc;

/**
 * Stand-in for the Discord RPC binding's presence: the fields the mod sets.
 */
public class DiscordRichPresence {
    public String details;
    public long startTimestamp;
    public String largeImageKey;
    public String largeImageText;
    public String smallImageKey;
    public String smallImageText;

    @Override
    public String toString() {
        return "details=" + details + ", largeImageKey=" + largeImageKey + ", largeImageText=" + largeImageText
                + ", smallImageKey=" + smallImageKey + ", smallImageText=" + smallImageText + ", startTimestamp=" + startTimestamp;
    }
}
