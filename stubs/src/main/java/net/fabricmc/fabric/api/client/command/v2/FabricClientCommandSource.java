// Stand-in for Fabric API's FabricClientCommandSource: errors print as [ERROR].
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
    net.minecraft.client.Minecraft getClient();

    default void sendError(net.minecraft.network.chat.Component message) { System.out.println("[ERROR] " + message.getString()); }
}
