/*
 * Defines the mod's control key mappings as static constants, each with a translation key,
 * keyboard input type, default GLFW key and one shared category, all created once when the class
 * is loaded.
 */
package com.caldelin.thxhelicoptermod;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class ThxKeyBindings {

    /**
     * Registered in the static initializer before the mappings below, which all pass it as their
     * category.
     */
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("thxhelicoptermod", "thx_controls"));

    /**
     * Left Control is only the default; like any KeyMapping, players can rebind it from the
     * controls screen.
     */
    public static final KeyMapping DESCEND = new KeyMapping(
            "key.thxhelicoptermod.descend",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_LEFT_CONTROL,
            CATEGORY
    );

    /**
     * GLFW_KEY_0 is the top-row digit, not the numpad key.
     */
    public static final KeyMapping ALTITUDE_HOLD = new KeyMapping(
            "key.thxhelicoptermod.altitude_hold",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_0,
            CATEGORY
    );

    public static final KeyMapping PITCH_LOCK = new KeyMapping(
            "key.thxhelicoptermod.pitch_lock",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_BACKSPACE,
            CATEGORY
    );

    /**
     * Equals sign by default; the free-look and cruise-control keys sit next to each other on the
     * top row.
     */
    public static final KeyMapping FREE_LOOK = new KeyMapping(
            "key.thxhelicoptermod.free_look",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_EQUAL,
            CATEGORY
    );

    public static final KeyMapping MISSILE_TOGGLE = new KeyMapping(
            "key.thxhelicoptermod.missile_toggle",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_Y,
            CATEGORY
    );

    public static final KeyMapping CRUISE_CONTROL = new KeyMapping(
            "key.thxhelicoptermod.cruise_control",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_MINUS,
            CATEGORY
    );

    public static final KeyMapping BUILDER_MODE = new KeyMapping(
            "key.thxhelicoptermod.builder_mode",
            InputConstants.Type.KEYBOARD,
            GLFW.GLFW_KEY_B,
            CATEGORY
    );
}
