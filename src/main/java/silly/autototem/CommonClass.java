package silly.autototem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Delayed offhand equip. A countdown driven by client ticks triggers a swap of a totem, or a
 * shield as fallback, into the offhand.
 */
public class CommonClass {

    // Ticks countdown for delay timer (-1 means no delay scheduled)
    private static int delayTicks = -1;

    public static void init() {
        // No-op
    }

    /**
     * Schedules the equip action to happen after the given number of ticks.
     * Overwrites any previous delay and restarts the count.
     */
    public static void scheduleEquip(int ticks) {
        // 0 fires on the next tick. Negative values never fire, since onClientTick only acts on >
        // 0 and == 0.
        delayTicks = ticks;
    }

    /**
     * Call this from a client tick event to tick down the delay and trigger equip when ready.
     */
    public static void onClientTick() {
        // scheduleEquip(2) counts down on two calls and equips on the third.
        if (delayTicks > 0) {
            delayTicks--;
        } else if (delayTicks == 0) {
            // Reset before the player check, so an absent or dead player drops the equip rather
            // than retrying it.
            delayTicks = -1;
            Minecraft client = Minecraft.getInstance();
            if (client.player == null || !client.player.isAlive()) return;
            equipSlot();
        }
    }

    /**
     * Returns the raw inventory slot index of the first occurrence of the item, or -1 if not found.
     */
    public static int getItemSlot(Item itemToFind) {
        // Callers must ensure a player exists; the assert only runs when assertions are enabled.
        assert Minecraft.getInstance().player != null;
        Inventory inv = Minecraft.getInstance().player.getInventory();
        // Scans in index order, so hotbar slots 0-8 are found before the main inventory.
        for (int i = 0; i < inv.getContainerSize(); i++) {
            Item item = inv.getItem(i).getItem();
            if (item == itemToFind) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Acts as if pressing Shift+F: swaps totem or shield (fallback) into the offhand slot.
     * Also sends chat alerts based on configuration.
     */
    public static void equipSlot() {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        // 1. Look for Totem first
        int rawSlot = getItemSlot(Items.TOTEM_OF_UNDYING);

        // 2. If no Totem found, optionally try to find a Shield as a fallback
        if (rawSlot == -1 && ConfigData.configInstance.switchToShield) {

            // Send no totems alert since the feature is turned on
            if(ConfigData.configInstance.alertNoTotemsLeft)
                sendChatAlert("No Totems found");

            rawSlot = getItemSlot(Items.SHIELD);
        }

        // Also reached when no totem exists and the shield fallback is off, so the "No Shield
        // found" alert still fires then.
        if (rawSlot == -1) {
            if(ConfigData.configInstance.alertNoShield)
                sendChatAlert("No Shield found");

            return; // Nothing useful to equip
        }

        // The item found is already in the offhand (raw slot 40), so there is nothing to swap.
        if (rawSlot == 40) return;

        // 3. Convert the raw inventory index into a container menu slot ID
        int containerSlot = convertToContainerSlot(rawSlot);

        // The slot IDs below assume the player inventory menu layout.
        int containerId = client.player.containerMenu.containerId;

        // Swap the item into the offhand (button 40 is the offhand)
        assert client.gameMode != null;
        // SWAP with button 40 exchanges the slot with the offhand, so the previous offhand item
        // moves into the source slot.
        client.gameMode.handleContainerInput(
                containerId,
                containerSlot,
                40,
                ContainerInput.SWAP,
                client.player
        );

        // 4. Send chat alert if enabled in config
        if (ConfigData.configInstance.alertTotemUse) {
            // Reads the offhand right after the swap request to name the item.
            String itemName = client.player.getOffhandItem().getItemName().getString();
            sendChatAlert("Equipped " + itemName);
        }
    }

    /**
     * Converts a standard inventory slot index (0-35) to the correct slot ID in the player's currently open container.
     * Hotbar slots (0-8) map to incremental slots starting at 36.
     */
    private static int convertToContainerSlot(int inventorySlot) {
        // For example, hotbar 3 maps to 39 and main slot 20 stays 20.
        if (inventorySlot < 9) {
            // Hotbar slots (0-8) are mapped to container indices 36+
            return inventorySlot + 36;
        } else {
            // Main inventory slots (9-35) are mapped directly
            return inventorySlot;
        }
    }

    /**
     * Formats and sends a client-side chat alert using the configured color.
     */
    private static void sendChatAlert(String text) {
        Minecraft client = Minecraft.getInstance();
        
        // Format the component with the user's custom color
        Component message = Component.literal("[Silly's Auto Totem] ")
                .withStyle(ConfigData.configInstance.alertChatColour)
                .append(Component.literal(text).withStyle(ChatFormatting.WHITE));
        
        assert client.player != null;
        // Client-side message only; nothing is sent to the server.
        client.player.sendSystemMessage(message);
    }

}
