// Stand-in for Mojang's InputConstants: input device types.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE, KEYBOARD }
}
