// Stand-in for Forge's RegisterCommandsEvent.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.bus.*;

public record RegisterCommandsEvent(com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> getDispatcher) {
    public static final EventBus<RegisterCommandsEvent> BUS = EventBus.create(BusGroup.DEFAULT, RegisterCommandsEvent.class);
}
