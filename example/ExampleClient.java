// The host, played from typed lines: starts the mod as Fabric does, then acts as the game and Mod Menu.
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ExampleClient {

    private static ExampleClient started;

    public final Minecraft client = Minecraft.getInstance();
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private final ClientPacketListener connection = new ClientPacketListener();
    private int chatShown;

    public static void main(String[] args) throws IOException {
        ExampleClient host = start();
        // Reads until end of input; a failing line such as "give x shield" throws
        // NumberFormatException, which is printed with the untrimmed line, and the loop goes on to
        // the next line.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                System.out.print(host.run(line.trim()));
            } catch (RuntimeException e) {
                System.out.println("cannot do \"" + line + "\": " + e);
            }
        }
    }

    /** Starts the game with the mod once: its client entrypoints run and its client commands are registered. */
    public static ExampleClient start() {
        // Only the first call runs the client entrypoints and fires command registration, so later
        // calls, such as each test's setUp, reuse the same host and dispatcher.
        if (started == null) {
            started = new ExampleClient();
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            // The second argument is registryAccess, which is only passed on, so null is enough
            // here.
            ClientCommandRegistrationCallback.EVENT.invoker().register(started.dispatcher, null);
        }
        // Runs on every call, so each caller gets a fresh player, level and game mode with no
        // screen open, even though the client object is shared.
        started.newWorld();
        return started;
    }

    /** The player joins a new world with an empty inventory, and no screen open. */
    private void newWorld() {
        client.player = new LocalPlayer();
        client.level = new ClientLevel();
        client.gameMode = new MultiPlayerGameMode();
        client.gui.setScreen(null);
        // The new player's chat is counted from its first message again.
        chatShown = 0;
    }

    /** Does one typed action and gives what it printed, the new chat messages last. */
    public String run(String line) {
        // The limit of 3 keeps a third word intact, and arg is everything after the first word:
        // "click Alert Color" gives words ["click", "Alert", "Color"] and arg "Alert Color"; a
        // lone "type" gives arg "".
        String[] words = line.split(" ", 3);
        String arg = words.length > 1 ? line.substring(words[0].length() + 1) : "";
        StringBuilder out = new StringBuilder();
        // Read once before the switch, so click, type and screen act on the screen that was open
        // when the line began.
        Screen screen = client.gui.screen();
        switch (words[0]) {
            case "give" -> {
                // give needs three words; with fewer, words[2] throws and main prints the error.
                // Any name other than these two makes a new Item from that name.
                Item item = switch (words[2]) {
                    case "totem_of_undying" -> Items.TOTEM_OF_UNDYING;
                    case "shield" -> Items.SHIELD;
                    default -> new Item(words[2], words[2]);
                };
                client.player.getInventory().setItem(Integer.parseInt(words[1]), new ItemStack(item));
            }
            case "inv" -> {
                for (int slot = 0; slot < client.player.getInventory().getContainerSize(); slot++) {
                    ItemStack stack = client.player.getInventory().getItem(slot);
                    if (!stack.isEmpty()) {
                        // Slot 40 is the offhand, the same slot that pop empties and the mod
                        // refills.
                        out.append("slot ").append(slot == 40 ? "40 (offhand)" : slot).append(": ").append(stack.getItem()).append('\n');
                    }
                }
            }
            case "pop" -> {
                if (client.player.getOffhandItem().getItem() != Items.TOTEM_OF_UNDYING) {
                    out.append("no totem in the offhand\n");
                } else {
                    // The offhand is emptied before event 35 is sent, so the handler on
                    // handleEntityEvent finds the totem already gone, as after a real use.
                    client.player.getInventory().setItem(40, ItemStack.EMPTY);
                    connection.handleEntityEvent(new ClientboundEntityEventPacket(client.player, (byte) 35));
                    out.append("the offhand totem is used up\n");
                }
            }
            case "tick" -> {
                // A bare "tick" fires one end-of-tick event and "tick 20" fires twenty; zero or a
                // negative count fires none.
                for (int i = arg.isEmpty() ? 1 : Integer.parseInt(arg); i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            // This only counts a press on the mappings registered with that key code; nothing
            // opens until a tick lets a listener consume the click.
            case "key" -> KeyMapping.click(Integer.parseInt(arg));
            case "modmenu" -> {
                // An empty screen titled "Mods" plays Mod Menu's list and is the parent handed to
                // each config screen factory.
                Screen modList = new Screen(Component.literal("Mods")) {
                };
                client.setScreenAndShow(modList);
                // Each modmenu entrypoint's screen replaces the one before; a factory that gives
                // null goes back to the game, because setScreenAndShow(null) clears the screen.
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    client.setScreenAndShow(api.getModConfigScreenFactory().create(modList));
                }
            }
            case "screen" -> {
                if (screen == null) {
                    out.append("no screen: in the game\n");
                } else {
                    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                    // Renders once with mouse 0,0 and delta 0; every draw call is recorded as a
                    // line and printed under the title.
                    screen.extractRenderState(graphics, 0, 0, 0);
                    out.append("screen \"").append(screen.getTitle().getString()).append("\"\n");
                    graphics.drawn.forEach(drawn -> out.append("  ").append(drawn).append('\n'));
                }
            }
            // Clicks the first child whose text starts with arg, in children order, so a prefix
            // such as "ALERT: No" hits whichever matching widget comes first.
            case "click" -> widget(screen, w -> w.getMessage().getString().startsWith(arg))
                    .ifPresentOrElse(AbstractWidget::onClick, () -> out.append("no widget \"").append(arg).append("\"\n"));
            case "type" -> widget(screen, EditBox.class::isInstance).map(EditBox.class::cast).ifPresentOrElse(box -> {
                // The box is cleared and then filled one character at a time, as typing would do:
                // "2.5" goes in as "2", then ".", then "5".
                box.setValue("");
                arg.chars().forEach(c -> box.insertText(Character.toString(c)));
            }, () -> out.append("no text box\n"));
            default -> {
                if (line.startsWith("/")) {
                    try {
                        // Unknown or incomplete commands throw IllegalArgumentException, which is
                        // printed here as output instead of reaching main's handler.
                        dispatcher.execute(line.substring(1), new FabricClientCommandSource() {
                        });
                    } catch (IllegalArgumentException e) {
                        out.append(e.getMessage()).append('\n');
                    }
                } else if (!line.isEmpty()) {
                    out.append("unknown action: ").append(line).append('\n');
                }
            }
        }
        List<Component> chat = client.player.chat;
        // Prints only the messages added since the last run and moves chatShown past them, so no
        // message is printed twice.
        for (; chatShown < chat.size(); chatShown++) {
            out.append("chat: ").append(chat.get(chatShown)).append('\n');
        }
        return out.toString();
    }

    private static Optional<AbstractWidget> widget(Screen screen, Predicate<AbstractWidget> which) {
        // With no screen open this is empty, so click and type report that nothing was found
        // instead of failing.
        return screen == null ? Optional.empty() : screen.children().stream().filter(which).findFirst();
    }
}
