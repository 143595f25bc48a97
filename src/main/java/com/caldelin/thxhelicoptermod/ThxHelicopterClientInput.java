package com.caldelin.thxhelicoptermod;

import net.minecraft.client.Minecraft;

/**
 * Client-side access to the key state used for helicopter control: click checks for
 * toggle keys and plain "held" checks for continuous inputs.
 */
public class ThxHelicopterClientInput {

    /**
     * consumeClick returns true once per buffered press and uses it up, so only one caller per key
     * should poll it.
     */
    public static boolean consumePitchLockClick() {
        return ThxKeyBindings.PITCH_LOCK.consumeClick();
    }

    public static boolean consumeFreeLookClick() {
        return ThxKeyBindings.FREE_LOOK.consumeClick();
    }

    public static boolean consumeAltitudeHoldClick() {
        return ThxKeyBindings.ALTITUDE_HOLD.consumeClick();
    }

    /**
     * True once per press of the missile toggle key.
     */
    public static boolean consumeMissileToggleClick() {
        return ThxKeyBindings.MISSILE_TOGGLE.consumeClick();
    }

    public static boolean consumeCruiseControlClick() {
        return ThxKeyBindings.CRUISE_CONTROL.consumeClick();
    }

    public static boolean consumeBuilderModeClick() {
        return ThxKeyBindings.BUILDER_MODE.consumeClick();
    }

    public static boolean isAscendKeyDown() {
        // Ascend reuses the vanilla jump key. These methods reach client-only classes, so call
        // them only from client-side code.
        return Minecraft.getInstance().options.keyJump.isDown();
    }

    public static boolean isDescendKeyDown() {
        // Descend uses a mod binding, not the vanilla sneak key.
        return ThxKeyBindings.DESCEND.isDown();
    }

    /** True while the player is holding the vanilla attack button. */
    public static boolean isAttackKeyDown() {
        return Minecraft.getInstance().options.keyAttack.isDown();
    }

    public static boolean isUseKeyDown() {
        // Like the other isDown checks, this is true on every tick the key is held.
        return Minecraft.getInstance().options.keyUse.isDown();
    }
}
