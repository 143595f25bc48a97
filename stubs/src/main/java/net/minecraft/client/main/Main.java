// Stand-in for Minecraft's client Main: loads the mod as Forge does, starts an integrated session and plays a script of player and game actions.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.CancellableEventBus;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Main {
    private static final Vec3 SPAWN = new Vec3(0.5, Level.GROUND_Y, 0.5);
    private final Minecraft mc = Minecraft.getInstance();
    private final BusGroup modBus = new BusGroup();
    private final Map<String, Entity> labels = new HashMap<>();
    private MinecraftServer server;
    private Commands commands;
    private ServerPlayer serverPlayer;
    private int errors;

    /** Usage: Main [--gameDir DIR] [SCRIPT | -]; the script is read from standard input without one. */
    public static void main(String[] args) throws Exception {
        Path gameDir = Paths.get(".");
        String script = "-";
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Paths.get(args[++i]);
            else script = args[i];
        }
        Main game = new Main();
        game.loadMods(gameDir);
        game.startSession();
        BufferedReader reader = script.equals("-")
                ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
                : Files.newBufferedReader(Paths.get(script));
        int lineNumber = 0;
        for (String line; (line = reader.readLine()) != null; ) {
            lineNumber++;
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                game.perform(line.split("\\s+"));
            } catch (Exception e) {
                game.errors++;
                System.out.println("[error] line " + lineNumber + ": " + e);
            }
        }
        System.exit(game.errors == 0 ? 0 : 1);
    }

    // ================= Loading the mod =================

    private void loadMods(Path gameDir) throws Exception {
        Items.SNOWBALL.getDefaultMaxStackSize();
        Component.loadLanguage("minecraft");
        for (URL modsToml : java.util.Collections.list(Main.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            if (!modId.find()) continue;
            Component.loadLanguage(modId.group(1));
            for (String className : classesBeside(modsToml)) {
                Class<?> type = Class.forName(className, false, Main.class.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) subscribe(type);
            }
            for (String className : classesBeside(modsToml)) {
                Class<?> type = Class.forName(className, true, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) {
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(mod.value(), modBus));
                    System.out.println("[loader] constructed mod " + mod.value() + " (" + type.getName() + ")");
                }
            }
        }
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES)) {
            RegisterEvent.getBus(modBus).post(new RegisterEvent(registry));
        }
        ConfigTracker.INSTANCE.loadConfigs(gameDir.resolve("config"));
        FMLCommonSetupEvent.getBus(modBus).post(new FMLCommonSetupEvent());
        EntityAttributeCreationEvent.getBus(modBus).post(new EntityAttributeCreationEvent());
        RegisterKeyMappingsEvent.getBus(modBus).post(new RegisterKeyMappingsEvent(mc.options));
        EntityRenderersEvent.RegisterLayerDefinitions.getBus(modBus).post(new EntityRenderersEvent.RegisterLayerDefinitions());
        EntityRenderersEvent.RegisterRenderers.getBus(modBus).post(new EntityRenderersEvent.RegisterRenderers());
        FMLClientSetupEvent.getBus(modBus).post(new FMLClientSetupEvent());
        System.out.println("[loader] items " + modKeys(ForgeRegistries.ITEMS));
        System.out.println("[loader] sounds " + modKeys(ForgeRegistries.SOUND_EVENTS));
        for (Identifier id : modKeys(ForgeRegistries.ENTITY_TYPES)) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            String attributes;
            try {
                attributes = "max_health " + DefaultAttributes.getSupplier(type).getValue(Attributes.MAX_HEALTH);
            } catch (IllegalStateException e) {
                attributes = "no attributes";
            }
            System.out.println("[loader] entity " + id + " (" + attributes + ")");
        }
    }

    private static List<Identifier> modKeys(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> !id.getNamespace().equals("minecraft")).toList();
    }

    /** The class names in the folder or jar that holds this mods.toml. */
    private static List<String> classesBeside(URL modsToml) throws Exception {
        List<String> names = new ArrayList<>();
        if (modsToml.getProtocol().equals("jar")) {
            ((JarURLConnection) modsToml.openConnection()).getJarFile().stream()
                    .map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
        } else {
            Path root = Paths.get(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                        .filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        }
        return names.stream().map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().toList();
    }

    /** Adds each @SubscribeEvent method on the bus of its event type; a boolean result cancels. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void subscribe(Class<?> type) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            method.setAccessible(true);
            Class<?> eventType = method.getParameterTypes()[0];
            EventBus bus;
            try {
                bus = (EventBus) eventType.getField("BUS").get(null);
            } catch (NoSuchFieldException e) {
                bus = (EventBus) eventType.getMethod("getBus", BusGroup.class).invoke(null, modBus);
            }
            if (method.getReturnType() == boolean.class && bus instanceof CancellableEventBus cancellable) {
                cancellable.addListener((Predicate) event -> (Boolean) invoke(method, event));
            } else {
                bus.addListener((Consumer) event -> invoke(method, event));
            }
        }
    }

    private static Object invoke(Method method, Object event) {
        try {
            return method.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
    }

    // ================= The integrated session =================

    private void startSession() {
        server = new MinecraftServer("overworld", "the_nether");
        ServerLifecycleHooks.setCurrentServer(server);
        commands = new Commands();
        serverPlayer = new ServerPlayer(server.overworld(), "Steve");
        serverPlayer.setPos(SPAWN);
        server.overworld().addFreshEntity(serverPlayer);
        server.getPlayerList().add(serverPlayer);
        mc.player = new LocalPlayer(null, "Steve");
        mc.player.setId(serverPlayer.getId());
        mirrorDimension();
        System.out.println("[session] Steve joined the overworld");
    }

    /** The client level mirrors the dimension the player is in. */
    private void mirrorDimension() {
        mc.level = new ClientLevel(serverPlayer.level());
        mc.player.setLevel(mc.level);
        mc.player.setPos(serverPlayer.position());
        mc.level.addFreshEntity(mc.player);
    }

    private void tick() {
        server.tick();
        mc.level.tick();
        syncClientToServer();
        syncServerToClient();
        mc.getSoundManager().tick();
    }

    /** The client's own player, and the vehicle it controls, are sent to the server. */
    private void syncClientToServer() {
        LocalPlayer local = mc.player;
        serverPlayer.setYRot(local.getYRot());
        serverPlayer.setXRot(local.getXRot());
        serverPlayer.xxa = local.xxa;
        serverPlayer.zza = local.zza;
        if (!local.isPassenger()) {
            serverPlayer.setPos(local.position());
        } else if (local.getVehicle().getControllingPassenger() == local) {
            Entity vehicle = local.getVehicle();
            Entity serverVehicle = serverPlayer.level().getEntity(vehicle.getId());
            if (serverVehicle != null) {
                serverVehicle.setPos(vehicle.position());
                serverVehicle.setYRot(vehicle.getYRot());
                serverVehicle.setDeltaMovement(vehicle.getDeltaMovement());
            }
        }
    }

    /** Every other entity of the player's dimension is copied to the client, by entity id. */
    private void syncServerToClient() {
        ServerLevel level = serverPlayer.level();
        Entity controlled = mc.player.getVehicle() != null && mc.player.getVehicle().getControllingPassenger() == mc.player
                ? mc.player.getVehicle() : null;
        List<Integer> live = new ArrayList<>();
        for (Entity source : level.entitiesForRendering()) {
            live.add(source.getId());
            Entity copy = mc.level.getEntity(source.getId());
            if (copy == null) {
                copy = source instanceof Player player ? new RemotePlayer(mc.level, player.getName().getString()) : source.getType().create(mc.level);
                copy.setId(source.getId());
                copy.setUUID(source.getUUID());
                copy.setPos(source.position());
                mc.level.addFreshEntity(copy);
            }
            copy.getEntityData().assignValues(source.getEntityData());
            copy.setCustomName(source.getCustomName());
            if (copy != mc.player && copy != controlled) {
                copy.xo = source.xo;
                copy.yo = source.yo;
                copy.zo = source.zo;
                copy.yRotO = source.yRotO;
                copy.setPos(source.position());
                copy.setYRot(source.getYRot());
                copy.setXRot(source.getXRot());
                copy.setDeltaMovement(source.getDeltaMovement());
            }
        }
        for (Entity copy : mc.level.entitiesForRendering()) {
            if (!live.contains(copy.getId())) {
                mc.level.removeEntity(copy);
                copy.setVehicleLink(null);
                continue;
            }
            Entity vehicle = level.getEntity(copy.getId()).getVehicle();
            Entity vehicleCopy = vehicle == null ? null : mc.level.getEntity(vehicle.getId());
            if (copy.getVehicle() != vehicleCopy) copy.setVehicleLink(vehicleCopy);
        }
    }

    // ================= Script actions =================

    private void perform(String[] a) throws Exception {
        ServerLevel level = serverPlayer.level();
        switch (a[0]) {
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(a[1]); i++) tick();
            }
            case "block" -> level.setBlock(new BlockPos(i(a[1]), i(a[2]), i(a[3])),
                    (a.length > 4 && a[4].equals("air") ? Blocks.AIR : Blocks.STONE).defaultBlockState(), 3);
            case "tp" -> {
                mc.player.setPos(d(a[1]), d(a[2]), d(a[3]));
                serverPlayer.setPos(mc.player.position());
            }
            case "spawn" -> spawn(level, a[1], a[2], new Vec3(d(a[3]), d(a[4]), d(a[5])));
            case "give" -> ((Player) ref(a.length > 2 ? a[2] : "Steve")).getInventory().setSelectedItem(
                    new ItemStack(ForgeRegistries.ITEMS.getValue(Identifier.parse(a[1])), 1));
            case "use" -> {
                Player player = (Player) ref(a.length > 4 ? a[4] : "Steve");
                player.getItemInHand(InteractionHand.MAIN_HAND).getItem()
                        .useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(i(a[1]), i(a[2]), i(a[3]))));
            }
            case "view" -> {
                mc.player.setYRot(f(a[1]));
                mc.player.setXRot(f(a[2]));
            }
            case "input" -> {
                mc.player.zza = f(a[1]);
                mc.player.xxa = f(a[2]);
            }
            case "hold", "release", "press" -> {
                KeyMapping key = mc.options.find(a[1]);
                if (key == null) throw new IllegalArgumentException("no key mapping " + a[1]);
                key.setDown(!a[0].equals("release"));
                if (a[0].equals("press")) key.setDown(false);
            }
            case "sneak" -> {
                mc.player.setShiftKeyDown(a[1].equals("on"));
                serverPlayer.setShiftKeyDown(a[1].equals("on"));
            }
            case "interact" -> {
                Entity target = ref(a[1]);
                if (!PlayerInteractEvent.EntityInteractSpecific.BUS.post(
                        new PlayerInteractEvent.EntityInteractSpecific(serverPlayer, InteractionHand.MAIN_HAND, target))) {
                    target.interact(serverPlayer, InteractionHand.MAIN_HAND);
                }
            }
            case "mount" -> ref(a[1]).startRiding(ref(a[2]));
            case "dismount" -> ref(a.length > 1 ? a[1] : "Steve").stopRiding();
            case "leftclick" -> PlayerInteractEvent.LeftClickEmpty.BUS.post(new PlayerInteractEvent.LeftClickEmpty(mc.player));
            case "rightclick" -> PlayerInteractEvent.RightClickEmpty.BUS.post(
                    new PlayerInteractEvent.RightClickEmpty(mc.player, InteractionHand.MAIN_HAND));
            case "attack" -> {
                Player attacker = (Player) ref(a[1]);
                ref(a[2]).hurtServer((ServerLevel) attacker.level(), level.damageSources().playerAttack(attacker), a.length > 3 ? f(a[3]) : 1);
            }
            case "kill" -> ((LivingEntity) ref(a[1])).kill((ServerLevel) ref(a[1]).level());
            case "name" -> ref(a[1]).setCustomName(Component.literal(a[2]));
            case "respawn" -> respawn();
            case "dimension" -> {
                serverPlayer.teleportTo(server.getLevel(a[1]), serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
                mirrorDimension();
            }
            case "command" -> commands.performPrefixedCommand(new CommandSourceStack(serverPlayer), join(a));
            case "console" -> commands.performPrefixedCommand(new CommandSourceStack(server), join(a));
            case "inventory" -> openVehicleInventory();
            case "put" -> {
                ChestMenu menu = (ChestMenu) serverPlayer.containerMenu;
                for (int slot = 0; slot < menu.getContainer().getContainerSize(); slot++) {
                    if (menu.getContainer().getItem(slot).isEmpty()) {
                        menu.getContainer().setItem(slot, new ItemStack(ForgeRegistries.ITEMS.getValue(Identifier.parse(a[1])), a.length > 2 ? i(a[2]) : 1));
                        break;
                    }
                }
            }
            case "explode" -> level.explode(null, d(a[1]), d(a[2]), d(a[3]), f(a[4]), false, Level.ExplosionInteraction.TNT);
            case "config" -> ConfigTracker.INSTANCE.editAndReload(a[1], a[2]);
            case "save" -> saveAndReload();
            case "status" -> status();
            case "keys" -> mc.options.keyMappings.forEach(k -> System.out.println("[key] " + k.getName() + " " + k.getCategory().id()));
            case "render" -> {
                mc.getEntityRenderDispatcher().crosshairPickEntity = pick();
                GameRenderer.renderFrame(mc, Paths.get(a[1]), System.out);
            }
            default -> throw new IllegalArgumentException("unknown action " + a[0]);
        }
    }

    private void spawn(ServerLevel level, String type, String label, Vec3 pos) {
        Entity entity;
        if (type.equals("player")) {
            ServerPlayer player = new ServerPlayer(level, label);
            server.getPlayerList().add(player);
            entity = player;
        } else {
            entity = (type.equals("cow") ? EntityType.COW : EntityType.ZOMBIE).create(level);
        }
        entity.setPos(pos);
        level.addFreshEntity(entity);
        labels.put(label, entity);
    }

    /** The player comes back alive at the world spawn; the riding link is left as it was. */
    private void respawn() {
        ServerLevel overworld = server.overworld();
        if (serverPlayer.level() != overworld) {
            serverPlayer.teleportTo(overworld, SPAWN.x, SPAWN.y, SPAWN.z);
            mirrorDimension();
        }
        serverPlayer.revive();
        serverPlayer.setPos(SPAWN);
        mc.player.setPos(SPAWN);
        PlayerEvent.PlayerRespawnEvent.BUS.post(new PlayerEvent.PlayerRespawnEvent(serverPlayer));
    }

    /** The game's inventory key while riding opens the vehicle's own inventory. */
    private void openVehicleInventory() {
        if (!(serverPlayer.getVehicle() instanceof HasCustomInventoryScreen vehicle)) throw new IllegalStateException("not riding a vehicle with an inventory");
        vehicle.openCustomInventoryScreen(serverPlayer);
        ChestMenu menu = (ChestMenu) serverPlayer.containerMenu;
        for (int slot = 0; slot < menu.getContainer().getContainerSize(); slot++) {
            ItemStack stack = menu.getContainer().getItem(slot);
            if (!stack.isEmpty()) System.out.println("[screen Steve] slot " + slot + ": " + stack.getCount() + " " + ForgeRegistries.ITEMS.getKey(stack.getItem()));
        }
    }

    /** Saves every entity but the players, removes them and loads them back, as leaving and reopening the world does. */
    private void saveAndReload() {
        int count = 0;
        for (ServerLevel level : server.getAllLevels()) {
            Map<ValueOutput, EntityType<?>> saved = new LinkedHashMap<>();
            for (Entity entity : level.entitiesForRendering()) {
                if (entity instanceof Player) continue;
                ValueOutput out = new ValueOutput();
                entity.saveWithoutId(out);
                saved.put(out, entity.getType());
                entity.discard();
                level.removeEntity(entity);
            }
            for (Map.Entry<ValueOutput, EntityType<?>> entry : saved.entrySet()) {
                Entity entity = entry.getValue().create(level);
                entity.load(new ValueInput(entry.getKey()));
                level.addFreshEntity(entity);
                count++;
            }
        }
        labels.clear();
        System.out.println("[save] " + count + " entities saved and loaded back");
    }

    /** Each living entity with its position, health, riders and the flags and values its getters give. */
    private void status() throws Exception {
        for (ServerLevel level : server.getAllLevels()) {
            for (Entity entity : level.entitiesForRendering()) {
                if (!(entity instanceof LivingEntity living)) continue;
                StringBuilder line = new StringBuilder("[status] " + entity.getType() + " #" + entity.getId() + " " + entity.getName().getString()
                        + " " + level.dimension() + " " + entity.position() + String.format(" yaw %.1f", entity.getYRot())
                        + String.format(" health %.1f/%.1f", living.getHealth(), living.getMaxHealth())
                        + " passengers " + entity.getPassengers().stream().map(p -> p.getName().getString()).toList());
                if (entity.getVehicle() != null) line.append(" riding #").append(entity.getVehicle().getId());
                for (Method getter : entity.getClass().getDeclaredMethods()) {
                    int modifiers = getter.getModifiers();
                    if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || getter.getParameterCount() > 0
                            || !getter.getName().matches("(is|get)[A-Z].*")) continue;
                    Object value = getter.invoke(entity);
                    if (value instanceof UUID uuid) {
                        ServerPlayer owner = server.getPlayerList().getPlayer(uuid);
                        value = owner != null ? owner.getName().getString() : uuid.toString();
                    } else if (value instanceof Float number) {
                        value = String.format("%.2f", number);
                    }
                    if (value instanceof Boolean on ? on : value instanceof String || value instanceof Number) {
                        line.append(" ").append(getter.getName()).append("=").append(value);
                    }
                }
                System.out.println(line);
            }
        }
    }

    /** The nearest entity whose box the player's view ray meets within 20 blocks. */
    private Entity pick() {
        Vec3 eye = mc.player.getEyePosition();
        Vec3 look = mc.player.getLookAngle();
        Entity best = null;
        double bestDistance = 20;
        for (Entity entity : mc.level.entitiesForRendering()) {
            if (entity == mc.player) continue;
            AABB box = entity.getBoundingBox();
            double near = 0, far = bestDistance;
            double[][] slabs = {{eye.x, look.x, box.minX, box.maxX}, {eye.y, look.y, box.minY, box.maxY}, {eye.z, look.z, box.minZ, box.maxZ}};
            for (double[] s : slabs) {
                if (Math.abs(s[1]) < 1.0E-9) {
                    if (s[0] < s[2] || s[0] > s[3]) far = -1;
                    continue;
                }
                double t1 = (s[2] - s[0]) / s[1], t2 = (s[3] - s[0]) / s[1];
                near = Math.max(near, Math.min(t1, t2));
                far = Math.min(far, Math.max(t1, t2));
            }
            if (near <= far && near < bestDistance) {
                bestDistance = near;
                best = entity;
            }
        }
        return best;
    }

    /** A player name, a spawn label, heliN (the Nth helicopter of the player's level) or #id. */
    private Entity ref(String name) {
        if (name.equals("Steve")) return serverPlayer;
        ServerPlayer player = server.getPlayerList().getPlayers().stream().filter(p -> p.getName().getString().equals(name)).findFirst().orElse(null);
        if (player != null) return player;
        if (labels.containsKey(name)) return labels.get(name);
        ServerLevel level = serverPlayer.level();
        if (name.startsWith("#")) return level.getEntity(i(name.substring(1)));
        if (name.startsWith("heli")) {
            List<Entity> helicopters = new ArrayList<>();
            for (Entity entity : level.entitiesForRendering()) {
                if (entity.getType().getId().getPath().equals("helicopter")) helicopters.add(entity);
            }
            return helicopters.get(i(name.substring(4)) - 1);
        }
        throw new IllegalArgumentException("no entity " + name);
    }

    private static String join(String[] a) {
        return String.join(" ", Arrays.copyOfRange(a, 1, a.length));
    }

    private static int i(String s) { return Integer.parseInt(s); }
    private static double d(String s) { return Double.parseDouble(s); }
    private static float f(String s) { return Float.parseFloat(s); }
}
