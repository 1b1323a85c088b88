// Stand-in game: starts the mods as Minecraft with the Fabric loader does, then plays typed lines.
package net.minecraft.client.main;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public final class Main {
    public static final Minecraft MINECRAFT = new Minecraft();
    public static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    public static final FabricClientCommandSource SOURCE = () -> MINECRAFT;

    /**
     * Unlike Minecraft's Main, which launches the game window, this reads one command per line
     * from standard input and reports a failed line instead of stopping.
     */
    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine(); ) {
            String line = in.nextLine().trim();
            try {
                handle(line);
            } catch (Exception exception) {
                System.out.println("Cannot do '" + line + "': " + exception);
            }
        }
    }

    /** Loads the English text, starts the client entrypoints, registers the commands. */
    public static void start() throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        namespaces.addAll(loader.getModIds());
        for (String namespace : namespaces) {
            JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")))
                    .getAsJsonObject().entrySet().forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(DISPATCHER, null));
    }

    public static void handle(String line) throws Exception {
        String[] words = line.split(" +");
        Screen screen = MINECRAFT.gui.screen();
        switch (words[0]) {
            case "join" -> {
                // Unlike a real join, an existing level and its chunks are kept; only after leave
                // is a new, empty one made.
                MINECRAFT.level = Objects.requireNonNullElseGet(MINECRAFT.level, ClientLevel::new);
                MINECRAFT.player = new LocalPlayer(position(words, 1));
            }
            case "leave" -> MINECRAFT.level = null;
            case "place" -> MINECRAFT.level.setBlock(position(words, 2),
                    new BlockState((Block) Blocks.class.getField(words[1].toUpperCase()).get(null)));
            // Clicks count even while a screen is open, where Minecraft passes keys to the screen
            // instead.
            case "key" -> KeyMapping.click(Character.toUpperCase(words[1].charAt(0)));
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(MINECRAFT));
                }
            }
            case "render" -> {
                LevelRenderEvents.BEFORE_GIZMOS.forEach(listener -> listener.beforeGizmos(() -> MINECRAFT.levelRenderer));
                MINECRAFT.levelRenderer.frame.forEach(System.out::println);
                MINECRAFT.levelRenderer.frame.clear();
            }
            case "screen" -> {
                System.out.println(screen == null ? "no screen" : screen.title.getString());
                for (int i = 0; screen != null && i < screen.buttons.size(); i++) {
                    Button button = screen.buttons.get(i);
                    System.out.println(i + 1 + " " + button.message.getString() + (button.active ? "" : " (inactive)"));
                }
            }
            case "click" -> screen.buttons.stream().skip(Integer.parseInt(words[1]) - 1).limit(1).filter(button -> button.active).forEach(Button::onPress);
            case "esc" -> Optional.ofNullable(screen).ifPresent(Screen::onClose);
            case "modmenu" -> {
                MINECRAFT.setScreenAndShow(new Screen(Component.literal("Mods")) { });
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    MINECRAFT.setScreenAndShow(api.getModConfigScreenFactory().create(MINECRAFT.gui.screen()));
                }
            }
            default -> DISPATCHER.execute(line.substring(line.startsWith("/") ? 1 : 0), SOURCE);
        }
    }

    private static BlockPos position(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }
}
