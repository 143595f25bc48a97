// Stand-in for Forge's SimpleChannel: a loopback that encodes, decodes and delivers at once.
package net.minecraftforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraftforge.event.network.CustomPayloadEvent.Context;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private final Identifier name;
    private final Map<Class<?>, BiConsumer<Object, Context>> handlers = new HashMap<>();

    SimpleChannel(Identifier name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type) {
        return new MessageBuilder<>(type);
    }

    // To the server with the local player as sender, or to the local client when it is the target player.
    public void send(Object msg, PacketDistributor.PacketTarget target) {
        BiConsumer<Object, Context> handler = handlers.get(msg.getClass());
        if (handler == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name);
        LocalPlayer local = Minecraft.getInstance().player;
        if (local == null) return;
        if (target.toServer()) {
            handler.accept(msg, new Context(ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(local.getUUID())));
        } else if (target.player().getUUID().equals(local.getUUID())) {
            handler.accept(msg, new Context(null));
        }
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Context> consumer;

        private MessageBuilder(Class<M> type) {
            this.type = type;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public SimpleChannel add() {
            handlers.put(type, (msg, context) -> {
                FriendlyByteBuf buf = new FriendlyByteBuf();
                encoder.accept(type.cast(msg), buf);
                consumer.accept(decoder.apply(buf), context);
            });
            return SimpleChannel.this;
        }
    }
}
