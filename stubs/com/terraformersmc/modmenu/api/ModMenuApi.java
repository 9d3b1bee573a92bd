// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {

    /** A mod without settings gives no screen. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
