// Stand-in for Minecraft's LocalPlayer: a position, and chat lines printed as [CHAT].
package net.minecraft.client.player;

public record LocalPlayer(net.minecraft.core.BlockPos blockPosition) {
    public void sendSystemMessage(net.minecraft.network.chat.Component message) {
        System.out.println("[CHAT] " + message.getString());
    }
}
