// Stand-in for Forge's RegisterCommandsEvent.
package net.minecraftforge.event;

import com.mojang.brigadier.*;
import net.minecraft.commands.*;
import net.minecraftforge.eventbus.api.bus.*;

public record RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> getDispatcher) {
    public static final EventBus<RegisterCommandsEvent> BUS = EventBus.create(BusGroup.DEFAULT, RegisterCommandsEvent.class);
}
