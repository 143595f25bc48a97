// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraftforge.server.*;

public class SimpleChannel {
    final Map<Class<?>, BiConsumer<Object, Context>> handlers = new HashMap<>();
    public <M> MessageBuilder<M> messageBuilder(Class<M> type) { return new MessageBuilder<>(type); }

    public void send(Object msg, PacketDistributor.PacketTarget target) {
        var local = Minecraft.getInstance().player;
        var to = target.player();
        if (local != null && (to == null || to.getUUID().equals(local.getUUID()))) {
            handlers.get(msg.getClass()).accept(msg, new Context(to == null ? ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(local.getUUID()) : null));
        }
    }

    public record Context(ServerPlayer getSender) {}

    public class MessageBuilder<M> {
        final Class<M> type;
        BiConsumer<M, FriendlyByteBuf> encoder;
        Function<FriendlyByteBuf, M> decoder;
        MessageBuilder(Class<M> type) { this.type = type; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { encoder = e; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { decoder = d; return this; }
        public SimpleChannel add() { return SimpleChannel.this; }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Context> consumer) {
            handlers.put(type, (msg, context) -> {
                var buf = new FriendlyByteBuf();
                encoder.accept(type.cast(msg), buf);
                consumer.accept(decoder.apply(buf), context);
            });
            return this;
        }
    }
}
