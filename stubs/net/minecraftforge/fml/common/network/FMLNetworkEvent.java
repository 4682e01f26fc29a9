package net.minecraftforge.fml.common.network;

/**
 * Stand-in for Forge's client network events.
 */
public class FMLNetworkEvent {
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
    }

    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
