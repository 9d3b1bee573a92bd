// Stand-in for Minecraft's RenderPipelines: only named, since nothing is really drawn.
package net.minecraft.client.renderer;

public class RenderPipelines {
    public static final String GUI_TEXTURED = "gui_textured";
}
