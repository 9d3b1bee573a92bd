/*
 * Drives the mod through ExampleClient actions: each test places items in slots, pops the offhand
 * totem with entity event 35, advances client ticks, and then checks the slots and the chat. setUp
 * gives a fresh world and fresh settings with all three alerts on, calls scheduleEquip(-1), and
 * puts a totem in offhand slot 40. With the settings these tests use, the swap is expected on the
 * 21st tick after a pop, and chat is compared with the mod's prefix removed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundEntityEventPacket;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import silly.autototem.CommonClass;
import silly.autototem.ConfigData;

/** After the offhand totem is used, the next totem or a shield is swapped in. */
class AutoEquipTest {

    private ExampleClient host;
    private LocalPlayer player;

    @BeforeEach
    void setUp() {
        host = ExampleClient.start();
        player = host.client.player;
        // configInstance is static and tests change fields such as enabled and switchToShield, so
        // each test starts from a new object.
        ConfigData.configInstance = new ConfigData();
        ConfigData.configInstance.alertTotemUse = true;
        ConfigData.configInstance.alertNoTotemsLeft = true;
        ConfigData.configInstance.alertNoShield = true;
        CommonClass.scheduleEquip(-1);
        host.run("give 40 totem_of_undying");
    }

    private String slot(int slot) {
        return player.getInventory().getItem(slot).getItem().toString();
    }

    private List<String> chat() {
        // Removes the mod's prefix so that assertions compare only the message text.
        return player.chat.stream().map(message -> message.getString().replace("[Silly's Auto Totem] ", "")).toList();
    }

    @Test
    void totemIsEquippedAfterTheDelay() {
        host.run("give 20 totem_of_undying");
        host.run("pop");
        host.run("tick 20");
        // After 20 ticks the offhand is still empty, and the 21st tick equips the totem.
        assertEquals("air", slot(40));
        host.run("tick");
        assertEquals("totem_of_undying", slot(40));
        // The totem is moved out of slot 20, not copied.
        assertEquals("air", slot(20));
        assertEquals(List.of("Equipped Totem of Undying"), chat());
    }

    @Test
    void hotbarTotemComesBeforeMainInventory() {
        host.run("give 20 totem_of_undying");
        host.run("give 3 totem_of_undying");
        host.run("pop");
        host.run("tick 21");
        assertEquals("air", slot(3));
        // Of the two spare totems, slot 3 is used and slot 20 is left in place.
        assertEquals("totem_of_undying", slot(20));
    }

    @Test
    void shieldIsTheFallback() {
        host.run("give 5 shield");
        host.run("pop");
        host.run("tick 21");
        assertEquals("shield", slot(40));
        // With no totem left, the no-totems alert comes first and then the shield from slot 5 is
        // equipped.
        assertEquals(List.of("No Totems found", "Equipped Shield"), chat());

        // A main-hand totem pop leaves the shield already in the offhand where it is.
        new ClientPacketListener().handleEntityEvent(new ClientboundEntityEventPacket(player, (byte) 35));
        host.run("tick 21");
        // The second event removes no totem, so the shield stays in the offhand.
        assertEquals("shield", slot(40));
    }

    @Test
    void nothingMovesWithoutShieldOrFallback() {
        host.run("pop");
        host.run("tick 21");
        // With neither a spare totem nor a shield, both alerts are sent and no item moves.
        assertEquals(List.of("No Totems found", "No Shield found"), chat());

        player.chat.clear();
        ConfigData.configInstance.switchToShield = false;
        host.run("give 5 shield");
        host.run("give 40 totem_of_undying");
        host.run("pop");
        host.run("tick 21");
        assertEquals("shield", slot(5));
        // With switchToShield off, the shield stays in slot 5 and only the no-shield alert
        // appears.
        assertEquals(List.of("No Shield found"), chat());
    }

    @Test
    void onlyTheLocalPlayersTotemUseCountsWhileEnabled() {
        host.run("give 20 totem_of_undying");
        Entity other = new Entity();
        new ClientPacketListener().handleEntityEvent(new ClientboundEntityEventPacket(other, (byte) 35));
        // Another entity's event 35 and the player's own event 34 are both ignored.
        new ClientPacketListener().handleEntityEvent(new ClientboundEntityEventPacket(player, (byte) 34));
        ConfigData.configInstance.enabled = false;
        host.run("pop");
        // Forty ticks is well past the usual 21, so an equip that had been scheduled would already
        // show.
        host.run("tick 40");
        assertEquals("totem_of_undying", slot(20));
        assertTrue(chat().isEmpty());
    }

    @Test
    void countdownHoldsWithoutLevelAndDeathDropsIt() {
        host.run("give 20 totem_of_undying");
        host.run("pop");
        var level = host.client.level;
        host.client.level = null;
        // While the level is null these 40 ticks do not advance the countdown: the equip still
        // lands exactly 21 ticks after the level comes back.
        host.run("tick 40");
        host.client.level = level;
        host.run("tick 20");
        assertEquals("air", slot(40));
        host.run("tick");
        assertEquals("totem_of_undying", slot(40));

        host.run("give 21 totem_of_undying");
        host.run("pop");
        player.setHealth(0);
        host.run("tick 21");
        player.setHealth(20);
        // The ticks at 0 health drop the pending equip, so even 40 more ticks after the player is
        // healed leave the offhand empty.
        host.run("tick 40");
        assertEquals("air", slot(40));
    }
}
