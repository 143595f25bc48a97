// Stand-in for Minecraft's client Main: the launcher, loading the mod and playing a script of game actions.
package net.minecraft.client.main;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.commands.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BlockState;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.eventbus.api.bus.*;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.common.ForgeConfigSpec.ConfigTracker;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import net.minecraftforge.registries.ForgeRegistries.*;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Unlike Minecraft's Main, which parses launcher arguments and opens the game, this runs an
 * integrated server and a client in one process and drives both from a script read line by line.
 */
public class Main {
    private static final String PLAYER = "Steve";
    private static final Vec3 SPAWN = new Vec3(0.5, Level.GROUND_Y, 0.5);
    private final Minecraft mc = Minecraft.getInstance();
    private final BusGroup modBus = new BusGroup();
    private final Map<String, Entity> labels = new HashMap<>();
    private final MinecraftServer server = new MinecraftServer("overworld", "the_nether");
    private final ServerLevel overworld = server.getLevel("overworld");
    private final ServerPlayer serverPlayer = new ServerPlayer(overworld, PLAYER);
    private Commands commands;

    /** Plays the script on standard input, in the current folder as the game folder; exits 1 when an action failed. */
    public static void main(String[] args) throws Exception {
        Main game = new Main();
        game.loadMods();
        game.startSession();
        int errors = 0;
        for (String line : new BufferedReader(new InputStreamReader(System.in)).lines().map(String::strip).toList()) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                game.perform(line.split("\\s+"));
            } catch (Exception e) { errors++; System.out.println("[error] " + e); }
        }
        System.exit(errors == 0 ? 0 : 1);
    }

    private void loadMods() throws Exception {
        Component.loadLanguage("minecraft");
        Objects.requireNonNull(Items.DIAMOND);
        ClassLoader loader = Main.class.getClassLoader();
        // Each mods.toml on the class path is taken as one mod and only its first modId is read,
        // where a Forge mods.toml can declare several mods.
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            if (!modId.find()) continue;
            Component.loadLanguage(modId.group(1));
            List<Class<?>> classes = new ArrayList<>();
            for (String name : classesBeside(modsToml)) classes.add(Class.forName(name, false, loader));
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) subscribe(type);
            }
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId.group(1))) {
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modId.group(1), modBus));
                    System.out.println("[loader] constructed mod " + modId.group(1));
                }
            }
        }
        // RegisterEvent is posted only for sound events, items and entity types, where Forge posts
        // it once for every registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES)) {
            RegisterEvent.getBus(modBus).post(new RegisterEvent(registry));
        }
        ConfigTracker.INSTANCE.loadConfigs(Paths.get("config"));
        FMLCommonSetupEvent.getBus(modBus).post(new FMLCommonSetupEvent());
        EntityAttributeCreationEvent.getBus(modBus).post(new EntityAttributeCreationEvent());
        RegisterKeyMappingsEvent.getBus(modBus).post(new RegisterKeyMappingsEvent(mc.options));
        EntityRenderersEvent.RegisterLayerDefinitions.getBus(modBus).post(new EntityRenderersEvent.RegisterLayerDefinitions());
        EntityRenderersEvent.RegisterRenderers.getBus(modBus).post(new EntityRenderersEvent.RegisterRenderers());
        FMLClientSetupEvent.getBus(modBus).post(new FMLClientSetupEvent());
        System.out.println("[loader] items " + modKeys(ForgeRegistries.ITEMS) + ", sounds " + modKeys(ForgeRegistries.SOUND_EVENTS));
        for (Identifier id : modKeys(ForgeRegistries.ENTITY_TYPES)) {
            try {
                System.out.println("[loader] entity " + id + " max_health " + AttributeSupplier.of(ForgeRegistries.ENTITY_TYPES.getValue(id)).maxHealth());
            } catch (IllegalStateException e) { System.out.println("[loader] entity " + id); }
        }
    }

    private static List<Identifier> modKeys(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> !id.getNamespace().equals("minecraft")).toList();
    }

    /** The class names in the folder that holds this mods.toml. */
    private static List<String> classesBeside(URL modsToml) throws Exception {
        Path root = Paths.get(modsToml.toURI()).getParent().getParent();
        return Files.walk(root).map(p -> root.relativize(p).toString().replace(File.separatorChar, '.'))
                .filter(n -> n.endsWith(".class")).map(n -> n.substring(0, n.length() - 6)).sorted().toList();
    }

    /** Adds each @SubscribeEvent method on the bus of its event type; a boolean result cancels. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void subscribe(Class<?> type) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            method.setAccessible(true);
            Class<?> eventType = method.getParameterTypes()[0];
            EventBus bus;
            try {
                bus = (EventBus) eventType.getField("BUS").get(null);
            } catch (NoSuchFieldException e) { bus = (EventBus) eventType.getMethod("getBus", BusGroup.class).invoke(null, modBus); }
            Function<Object, Object> call = event -> {
                try {
                    return method.invoke(null, event);
                } catch (ReflectiveOperationException e) { throw new IllegalStateException(e.getCause()); }
            };
            if (method.getReturnType() == boolean.class && bus instanceof CancellableEventBus cancellable) {
                cancellable.addListener((Predicate) event -> (Boolean) call.apply(event));
            } else { bus.addListener((Consumer) call::apply); }
        }
    }

    private void startSession() {
        ServerLifecycleHooks.setCurrentServer(server);
        commands = new Commands();
        serverPlayer.setPos(SPAWN);
        overworld.addFreshEntity(serverPlayer);
        server.getPlayerList().getPlayers().add(serverPlayer);
        mc.player = new LocalPlayer(null, PLAYER);
        mc.player.setId(serverPlayer.getId());
        mirrorDimension();
        System.out.println("[session] " + PLAYER + " joined the overworld");
    }

    /** The client level mirrors the dimension the player is in. */
    private void mirrorDimension() {
        mc.level = new ClientLevel(serverPlayer.level());
        mc.player.setPos(serverPlayer.position());
        mc.level.addFreshEntity(mc.player);
    }

    /**
     * Client and server are kept in step by copying values directly each tick, where the game
     * sends network packets between them.
     */
    private void tick() {
        for (ServerLevel level : server.getAllLevels()) level.tick();
        mc.level.tick();
        syncClientToServer();
        syncServerToClient();
        mc.getSoundManager().tick();
    }

    private Entity controlledVehicle() {
        Entity vehicle = mc.player.getVehicle();
        return vehicle != null && vehicle.getControllingPassenger() == mc.player ? vehicle : null;
    }

    /** The client's own player, and the vehicle it controls, are sent to the server. */
    private void syncClientToServer() {
        LocalPlayer local = mc.player;
        serverPlayer.setYRot(local.getYRot());
        serverPlayer.setXRot(local.getXRot());
        if (!local.isPassenger()) serverPlayer.setPos(local.position());
        Entity vehicle = controlledVehicle(), serverVehicle = vehicle == null ? null : serverPlayer.level().getEntity(vehicle.getId());
        if (serverVehicle != null) serverVehicle.copyPosition(vehicle);
    }

    /** Every other entity of the player's dimension is copied to the client, by entity id, with its riding links. */
    private void syncServerToClient() {
        ServerLevel level = serverPlayer.level();
        Entity controlled = controlledVehicle();
        for (Entity source : level.entitiesForRendering()) {
            Entity copy = mc.level.getEntity(source.getId());
            if (copy == null) {
                // Other players get an anonymous Player subclass on the client, where the game's
                // client uses RemotePlayer.
                copy = source instanceof Player player ? new Player(mc.level, player.getName().getString()) { } : source.getType().create(mc.level);
                copy.setId(source.getId());
                copy.setUUID(source.getUUID());
                mc.level.addFreshEntity(copy);
            }
            copy.getEntityData().assignValues(source.getEntityData());
            copy.setCustomName(source.getCustomName());
            if (copy != mc.player && copy != controlled) copy.copyPosition(source);
        }
        for (Entity copy : mc.level.entitiesForRendering()) {
            Entity source = level.getEntity(copy.getId());
            if (source == null) {
                mc.level.removeEntity(copy);
                copy.discard();
            } else if (source.getVehicle() == null ? copy.getVehicle() != null : copy.getVehicle() == null || copy.getVehicle().getId() != source.getVehicle().getId()) {
                copy.setVehicleLink(source.getVehicle() == null ? null : mc.level.getEntity(source.getVehicle().getId()));
                // Getting off, the server places the player and tells the client.
                if (copy == mc.player) copy.setPos(source.position());
            }
        }
    }

    private void perform(String[] a) throws Exception {
        ServerLevel level = serverPlayer.level();
        switch (a[0]) {
            case "tick" -> IntStream.range(0, i(a[1])).forEach(i -> tick());
            case "block" -> level.setBlock(pos(a, 1), BlockState.STONE);
            case "spawn" -> {
                Entity entity = a[1].equals("player") ? new ServerPlayer(level, a[2]) : (a[1].equals("cow") ? EntityType.COW : EntityType.ZOMBIE).create(level);
                entity.setPos(d(a[3]), d(a[4]), d(a[5]));
                level.addFreshEntity(entity);
                labels.put(a[2], entity);
            }
            case "give" -> ((Player) ref(a.length > 2 ? a[2] : PLAYER)).getInventory().selected = new ItemStack(item(a[1]), 1);
            case "use" -> {
                Player player = (Player) ref(a.length > 4 ? a[4] : PLAYER);
                player.getItemInHand(InteractionHand.MAIN_HAND).getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, pos(a, 1)));
            }
            case "view" -> { mc.player.setYRot(f(a[1])); mc.player.setXRot(f(a[2])); syncClientToServer(); }
            case "input" -> { mc.player.zza = f(a[1]); mc.player.xxa = f(a[2]); }
            case "hold", "release", "press" -> {
                KeyMapping key = Objects.requireNonNull(mc.options.find(a[1]), "no key mapping " + a[1]);
                key.setDown(!a[0].equals("release"));
                if (a[0].equals("press")) key.setDown(false);
            }
            case "sneak" -> serverPlayer.setShiftKeyDown(a[1].equals("on"));
            case "interact" -> {
                Entity target = ref(a[1]);
                // Only EntityInteractSpecific is posted before the entity's own interact; the
                // game's interaction path also posts Forge's EntityInteract event.
                if (!PlayerInteractEvent.EntityInteractSpecific.BUS.post(new PlayerInteractEvent.EntityInteractSpecific(serverPlayer, target))) {
                    target.interact(serverPlayer, InteractionHand.MAIN_HAND);
                }
            }
            case "dismount" -> ref(a.length > 1 ? a[1] : PLAYER).stopRiding();
            case "leftclick" -> PlayerInteractEvent.LeftClickEmpty.BUS.post(new PlayerInteractEvent.LeftClickEmpty(mc.player));
            case "rightclick" -> PlayerInteractEvent.RightClickEmpty.BUS.post(new PlayerInteractEvent.RightClickEmpty(mc.player));
            // Damage goes straight to hurtServer with the scripted amount, skipping the game's
            // attack steps such as cooldown and weapon damage.
            case "attack" -> ref(a[2]).hurtServer(level, level.damageSources().playerAttack(ref(a[1])), f(a[3]));
            case "name" -> ref(a[1]).setCustomName(Component.literal(a[2]));
            case "respawn" -> respawn();
            case "dimension" -> {
                serverPlayer.teleportTo(server.getLevel(a[1]), serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
                mirrorDimension();
            }
            case "command" -> commands.performPrefixedCommand(new CommandSourceStack(serverPlayer), String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
            case "console" -> commands.performPrefixedCommand(new CommandSourceStack(server), String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
            case "inventory" -> {
                ((HasCustomInventoryScreen) serverPlayer.getVehicle()).openCustomInventoryScreen(serverPlayer);
                for (int slot = 0; slot < 27; slot++) {
                    ItemStack stack = serverPlayer.containerMenu.getContainer().getItem(slot);
                    if (!stack.isEmpty()) System.out.println("[screen] slot " + slot + ": " + stack.getCount() + " " + ForgeRegistries.ITEMS.getKey(stack.getItem()));
                }
            }
            case "put" -> {
                List<ItemStack> slots = serverPlayer.containerMenu.getContainer().getItems();
                slots.set(slots.indexOf(ItemStack.EMPTY), new ItemStack(item(a[1]), i(a[2])));
            }
            case "explode" -> level.explode(null, d(a[1]), d(a[2]), d(a[3]), f(a[4]), false, Level.ExplosionInteraction.TNT);
            case "config" -> ConfigTracker.INSTANCE.editAndReload(a[1], a[2]);
            case "save" -> saveAndReload();
            case "status" -> status();
            case "keys" -> mc.options.keyMappings.forEach(k -> System.out.println("[key] " + k.getName() + " " + k.getCategory().id() + " " + k.key));
            case "render" -> GameRenderer.renderFrame(mc, Paths.get(a[1]), System.out);
            default -> throw new IllegalArgumentException("unknown action " + a[0]);
        }
    }

    /** The player comes back alive at the world spawn; the riding link is left as it was. */
    private void respawn() {
        // The same ServerPlayer object is revived, where Minecraft's respawn builds a new
        // ServerPlayer, so fields of the old player carry over here.
        if (serverPlayer.level() != overworld) { serverPlayer.teleportTo(overworld, SPAWN.x, SPAWN.y, SPAWN.z); mirrorDimension(); }
        serverPlayer.revive();
        serverPlayer.setPos(SPAWN);
        mc.player.setPos(SPAWN);
        PlayerEvent.PlayerRespawnEvent.BUS.post(new PlayerEvent.PlayerRespawnEvent(serverPlayer));
    }

    /** Saves every entity but the players, removes them and loads them back, as leaving and reopening the world does. */
    private void saveAndReload() {
        // Saved data stays in memory and nothing is written to the world folder, unlike the game's
        // save.
        List<Runnable> reload = new ArrayList<>();
        for (ServerLevel level : server.getAllLevels()) {
            for (Entity entity : level.entitiesForRendering()) {
                if (entity instanceof Player) continue;
                ValueOutput out = new ValueOutput();
                entity.saveWithoutId(out);
                entity.discard();
                level.removeEntity(entity);
                reload.add(() -> {
                    Entity loaded = entity.getType().create(level);
                    loaded.load(new ValueInput(out));
                    level.addFreshEntity(loaded);
                });
            }
        }
        reload.forEach(Runnable::run);
        labels.clear();
        System.out.println("[save] " + reload.size() + " entities saved and loaded back");
    }

    /** Each living entity with its position, health, riding, and the flags and values its own getters give. */
    private void status() throws Exception {
        for (ServerLevel level : server.getAllLevels()) {
            for (Entity entity : level.entitiesForRendering()) {
                if (!(entity instanceof LivingEntity living) || entity.isRemoved()) continue;
                StringBuilder line = new StringBuilder(String.format("[status] %s #%d %s %s %s yaw %.1f health %.1f/%.1f", entity.getType(), entity.getId(),
                        entity.getName().getString(), level.dimension(), entity.position(), entity.getYRot(), living.getHealth(), living.getMaxHealth()));
                if (entity.getVehicle() != null) line.append(" riding #").append(entity.getVehicle().getId());
                for (Method getter : entity.getClass().getDeclaredMethods()) {
                    if (!Modifier.isPublic(getter.getModifiers()) || getter.getParameterCount() > 0 || !getter.getName().matches("(is|get)[A-Z].*")) continue;
                    Object value = getter.invoke(entity);
                    if (value instanceof UUID uuid) value = level.getPlayerByUUID(uuid) != null ? level.getPlayerByUUID(uuid).getName().getString() : uuid;
                    if (value instanceof Float number) value = String.format("%.2f", number);
                    if (value instanceof Boolean on ? on : value instanceof String || value instanceof Number) line.append(" ").append(getter.getName()).append("=").append(value);
                }
                System.out.println(line);
            }
        }
    }

    /** Steve, a spawn label or heliN, the Nth helicopter of the player's level. */
    private Entity ref(String name) {
        if (name.equals(PLAYER)) return serverPlayer;
        if (labels.containsKey(name)) return labels.get(name);
        List<Entity> helicopters = new ArrayList<>();
        for (Entity entity : serverPlayer.level().entitiesForRendering()) if (entity.getType().getId().getPath().equals("helicopter")) helicopters.add(entity);
        return helicopters.get(i(name.substring(4)) - 1);
    }

    private static Item item(String id) { return ForgeRegistries.ITEMS.getValue(Identifier.parse(id)); }
    private static BlockPos pos(String[] a, int from) { return new BlockPos(i(a[from]), i(a[from + 1]), i(a[from + 2])); }
    private static int i(String s) { return Integer.parseInt(s); }
    private static double d(String s) { return Double.parseDouble(s); }
    private static float f(String s) { return Float.parseFloat(s); }
}
