package silly.autototem;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Settings screen where every control writes straight into ConfigData.configInstance and saves at
 * once, so closing it never has unsaved changes to lose.
 */
public class AutoTotemConfigScreen extends Screen {

    private final Screen parentScreen;

    // --- Tweakable Layout Variables ---

    /** * Edit this to move the main "Auto Totem Settings" title. 
     */
    private static int titleY = 15;

    /** * Padding used above and below the icon inside its available space.
     */
    private static int iconPadding = 8;

    /** * The exact size of all standard buttons (Width x Height).
     */
    private static int buttonHeight = 20;
    private static int buttonWidth = 150; 
        
    /** * The vertical spacing between rows in the main two-column button grid.
     */
    private static int rowSpacing = 26; 

    /** * Defines the mathematical limits for the icon. It will never be smaller than this,
     * and will never stretch beyond this even if the screen is very large.
     */
    private static int minIconSize = 16;
    private static int maxIconSize = 128; 

    // -----------------------------------

    // Saved alert button references so they can be refreshed live
    private CycleButton<Boolean> alertTotemUseButton;
    private CycleButton<Boolean> alertNoTotemsButton;
    private CycleButton<Boolean> alertNoShieldButton;

    // Sprite location of the mod icon
    private static final Identifier MOD_ICON = Identifier.fromNamespaceAndPath(Constants.MOD_ID, "icon");

    /**
     * Cycle order for the alert colour button; after the last entry it wraps to the first.
     */
    private static final List<ChatFormatting> COLORS = List.of(
            ChatFormatting.RED,
            ChatFormatting.GOLD,
            ChatFormatting.YELLOW,
            ChatFormatting.GREEN,
            ChatFormatting.AQUA,
            ChatFormatting.LIGHT_PURPLE,
            ChatFormatting.WHITE
    );

    /**
     * Determines where the top of the button grid starts (the Mod Enabled button).
     */
    private int getEnabledButtonY() {
        // Spans from the top of the Mod Enabled button to the bottom of Done: (20 + 10) + (3 * 26
        // + 24) = 132. The 10 and 24 must match the +30 grid offset and the Done button's +4 gap
        // plus its 20 px height in init.
        int gridTotalHeight = (buttonHeight + 10) + ((3 * rowSpacing) + 24);       
        // The +25 shifts the centred grid down to leave room for the title and icon. For example,
        // a height of 240 gives (240 - 132) / 2 + 25 = 79.
        return ((this.height - gridTotalHeight) / 2) + 25;
    }


    /**
     * Dynamically calculates the icon size based on the available vertical gap between the title and the main button grid.
     */
    private int getDynamicIconSize(int enabledButtonY) {
        // With a 9 px line height, the title bottom is 24. At a grid top of 79 the gap is 79 - 24
        // - 16 = 39, so the icon is 39 px.
        int titleBottom = titleY + this.font.lineHeight;
        int availableGap = enabledButtonY - titleBottom - (iconPadding * 2);
        // Clamped to 16..128. On short screens the icon stays 16 px even if the gap is smaller.
        return Math.max(minIconSize, Math.min(maxIconSize, availableGap));
    }

    /**
     * Calculates exactly where the icon should render, keeping it cleanly centered between the title and the button grid.
     */
    private int getIconY(int enabledButtonY, int iconSize) {
        // Centres the icon in the gap. For example, (24 + 79 - 39) / 2 = 32, so the icon spans
        // 32..71 with 8 px left on each side.
        int titleBottom = titleY + this.font.lineHeight;
        // Calculate the center point between the title and the first button, then offset by half the icon's size
        return ((titleBottom + enabledButtonY - iconSize) / 2);
    }


 
    public AutoTotemConfigScreen(Screen parentScreen) {
        super(Component.literal("Silly's Auto Totem Settings"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        // Each column is 150 wide, so the left one ends at centerX - 5 and the right starts at
        // centerX + 5, leaving a 10 px gutter.
        int leftColX = centerX - 155;
        int rightColX = centerX + 5;

        // 1. Mod Enabled Button (Grid Top/Center)
        int enabledButtonY = getEnabledButtonY();
        this.addRenderableWidget(coloredOnOffBuilder(ConfigData.configInstance.enabled)
                .create(centerX - (buttonWidth / 2), enabledButtonY, buttonWidth, buttonHeight,
                        Component.literal("Mod Enabled"),
                        (btn, value) -> {
                            ConfigData.configInstance.enabled = value;
                            ConfigData.save();
                        }));

        // 2. Left Column
        int gridStartY = enabledButtonY + 30;

        // Row 1: Switch to Shield
        this.addRenderableWidget(coloredOnOffBuilder(ConfigData.configInstance.switchToShield)
                .create(leftColX, gridStartY, buttonWidth, buttonHeight,
                        Component.literal("Equip Shield on No Totem"),
                        (btn, value) -> {
                            ConfigData.configInstance.switchToShield = value;
                            ConfigData.save();
                        }));

        // Row 2: Equip Delay (Label + Editbox combined)
        int boxWidth = 50;
        // Right-aligns the 50 px box inside the 150 px column at offset 100, so the label and box
        // together fill the column.
        EditBox delayInput = new EditBox(this.font, leftColX + (buttonWidth - boxWidth), gridStartY + rowSpacing,
                boxWidth, buttonHeight, Component.literal("Equip Delay"));
        // Shows the stored double as text, for example "1.0".
        delayInput.setValue(String.valueOf(ConfigData.configInstance.equipDelaySeconds));
        
        // Save on every edit that parses as a number.
        delayInput.setResponder(text -> {
            // Empty text leaves the last saved value. Other partial input such as "-" lands in the
            // catch. Any text Double.parseDouble accepts is stored as is, negatives included.
            if (text.isEmpty() || text.equals(".")) return; // Safely ignore empty/typing steps
            try {
                double parsedValue = Double.parseDouble(text);
                ConfigData.configInstance.equipDelaySeconds = parsedValue;
                ConfigData.save();
            } catch (NumberFormatException ignored) {
                // Safely ignore typos
            }
        });
        this.addRenderableWidget(delayInput);

        // Label for the Delay Row
        StringWidget delayLabel = new StringWidget(leftColX + 4, gridStartY + rowSpacing,
                buttonWidth - boxWidth - 5, buttonHeight, Component.literal("Delay in seconds:"), this.font);
        // Label width is 150 - 50 - 5 = 95 from offset 4, so it ends just before the box at offset
        // 100.
        this.addRenderableWidget(delayLabel);

        // Row 3 (Third entry): Chat Alert Color Button
        this.addRenderableWidget(Button.builder(getFormattedColorText(ConfigData.configInstance.alertChatColour), button -> {
            // indexOf gives -1 for a colour not in COLORS. That case and the last entry both
            // restart at index 0.
            int currentIndex = COLORS.indexOf(ConfigData.configInstance.alertChatColour);
            int nextIndex = (currentIndex >= 0 && currentIndex < COLORS.size() - 1) ? currentIndex + 1 : 0;
            ConfigData.configInstance.alertChatColour = COLORS.get(nextIndex);
            
            button.setMessage(getFormattedColorText(ConfigData.configInstance.alertChatColour));
            
            // Refresh all alert button messages so the color update is visually instant
            List<Map.Entry<CycleButton<Boolean>, String>> alertButtons = List.of(
                    Map.entry(alertTotemUseButton, "Totem Used"),
                    Map.entry(alertNoTotemsButton, "No Totems Left"),
                    Map.entry(alertNoShieldButton, "No Shield Found")
            );
            
            // The alert fields are assigned later in init, so they are set by the time a click
            // arrives. Each message is rebuilt because getFormattedAlert reads the new colour.
            for (Map.Entry<CycleButton<Boolean>, String> entry : alertButtons) {
                CycleButton<Boolean> alertBtn = entry.getKey();
                if (alertBtn != null) {
                    boolean val = alertBtn.getValue();
                    Component status = val 
                            ? Component.literal("ON").withStyle(ChatFormatting.GREEN) 
                            : Component.literal("OFF").withStyle(ChatFormatting.RED);
                    Component finalComponent = getFormattedAlert(entry.getValue()).copy()
                            .append(Component.literal(": ").withStyle(ChatFormatting.WHITE))
                            .append(status);
                    alertBtn.setMessage(finalComponent);
                }
            }
            // One save after the colour change; the alert buttons' own values are unchanged.
            ConfigData.save();
        }).bounds(leftColX, gridStartY + (rowSpacing * 2), buttonWidth, buttonHeight).build());

        // 3. Right Column - Alerts
        // Row 1: Totem Used Alert (saved as alertTotemUseButton)
        this.alertTotemUseButton = coloredOnOffBuilder(ConfigData.configInstance.alertTotemUse)
                .create(rightColX, gridStartY, buttonWidth, buttonHeight,
                        getFormattedAlert("Totem Used"),
                        (btn, value) -> {
                            ConfigData.configInstance.alertTotemUse = value;
                            ConfigData.save();
                        });
        this.addRenderableWidget(alertTotemUseButton);

        // Row 2: No Totems Left Alert (saved as alertNoTotemsButton)
        this.alertNoTotemsButton = coloredOnOffBuilder(ConfigData.configInstance.alertNoTotemsLeft)
                .create(rightColX, gridStartY + rowSpacing, buttonWidth, buttonHeight,
                        getFormattedAlert("No Totems Left"),
                        (btn, value) -> {
                            ConfigData.configInstance.alertNoTotemsLeft = value;
                            ConfigData.save();
                        });
        this.addRenderableWidget(alertNoTotemsButton);

        // Row 3: No Shield Alert (saved as alertNoShieldButton)
        this.alertNoShieldButton = coloredOnOffBuilder(ConfigData.configInstance.alertNoShield)
                .create(rightColX, gridStartY + (rowSpacing * 2), buttonWidth, buttonHeight,
                        getFormattedAlert("No Shield Found"),
                        (btn, value) -> {
                            ConfigData.configInstance.alertNoShield = value;
                            ConfigData.save();
                        });
        this.addRenderableWidget(alertNoShieldButton);

        // 4. "Done" Button at Bottom Center
        this.addRenderableWidget(Button.builder(Component.literal("Done"), b -> this.onClose())
                .bounds(centerX - 100, gridStartY + (rowSpacing * 3) + 4, 200, buttonHeight)
                .build());
    }

    /**
     * Shared ON (green) / OFF (red) labels for every toggle.
     */
    private CycleButton.Builder<Boolean> coloredOnOffBuilder(boolean initialValue) {
        return CycleButton.booleanBuilder(
                Component.literal("ON").withStyle(ChatFormatting.GREEN),
                Component.literal("OFF").withStyle(ChatFormatting.RED),
                initialValue
        );
    }

    /**
     * Generates a highly styled, color-coded alert name fragment.
     */
    private Component getFormattedAlert(String text) {
        // Reads the colour at call time, so calling it again picks up a change.
        return Component.literal("ALERT: ").withStyle(ConfigData.configInstance.alertChatColour)
                .append(Component.literal(text).withStyle(ChatFormatting.WHITE));
    }

    /**
     * Generates the styled text label for the color selector button.
     */
    private Component getFormattedColorText(ChatFormatting color) {
        // A null colour is labelled as RED, the same as the ConfigData default.
        ChatFormatting safeColor = (color != null) ? color : ChatFormatting.RED;
        // For example, LIGHT_PURPLE is shown as "LIGHT PURPLE".
        String colorName = safeColor.name().replace('_', ' ');
        return Component.literal("Alert Color: ")
                .append(Component.literal(colorName).withStyle(safeColor));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTicks) {
        // Drawn after super so the title and icon are not covered by the background.
        super.extractRenderState(graphics, mouseX, mouseY, partialTicks);

        // 1. Draw the Main Title
        int titleX = (this.width - this.font.width(this.title)) / 2;
        graphics.text(this.font, this.title, titleX, titleY, 0xFFFFFFFF);

        // 2. Dynamically Calculate Positions & Size for the Icon
        int enabledButtonY = getEnabledButtonY();
        int iconSize = getDynamicIconSize(enabledButtonY);
        int iconX = (this.width - iconSize) / 2;
        int iconY = getIconY(enabledButtonY, iconSize);

        // 3. Draw the custom mod icon
        graphics.blitSprite(
                RenderPipelines.GUI_TEXTURED,
                MOD_ICON,
                iconX,
                iconY,
                iconSize,
                iconSize
        );
    }

    @Override
    public boolean isPauseScreen() {
        return false; // Keeps game active while you change settings
    }

    @Override
    public void onClose() {
        // Saves again even though each control already saved on change.
        ConfigData.save();
        if (this.minecraft != null) {
            // parentScreen is null when the chat command opened the screen.
            this.minecraft.setScreenAndShow(this.parentScreen);
        }
    }
}
