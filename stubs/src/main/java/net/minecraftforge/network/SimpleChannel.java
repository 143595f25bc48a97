// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraftforge.server.*;

/**
 * Unlike Forge, sending runs the registered handler at once in this process, after an
 * encode-decode round trip, instead of over the network.
 */
public class SimpleChannel {
    final Map<Class<?>, BiConsumer<Object, Context>> handlers = new HashMap<>();
    public <M> MessageBuilder<M> messageBuilder(Class<M> t) { return new MessageBuilder<>(t); }

    public void send(Object m, PacketDistributor.PacketTarget t) {
        var p = net.minecraft.client.Minecraft.getInstance().player;
        var r = t.player();
        if (p != null && (r == null || r.getUUID().equals(p.getUUID())))
            handlers.get(m.getClass()).accept(m, new Context(r == null ? ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(p.getUUID()) : null));
    }

    public record Context(net.minecraft.server.level.ServerPlayer getSender) {}

    public class MessageBuilder<M> {
        final Class<M> type;
        BiConsumer<M, FriendlyByteBuf> encoder;
        Function<FriendlyByteBuf, M> decoder;
        MessageBuilder(Class<M> t) { type = t; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { encoder = e; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { decoder = d; return this; }
        public SimpleChannel add() { return SimpleChannel.this; }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Context> c) {
            handlers.put(type, (m, x) -> {
                var b = new FriendlyByteBuf();
                encoder.accept(type.cast(m), b);
                c.accept(decoder.apply(b), x);
            });
            return this;
        }
    }
}
