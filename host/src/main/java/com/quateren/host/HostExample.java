// The host example: not Minecraft, but a stand-in that loads the mod as Forge does and plays the game's and
// the user's part (see README). It prints what the game would show.
package com.quateren.host;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Drives mods from a console: the constructor makes one client and one server player on a shared
 * UUID, loadMods constructs mods and posts the setup events, and run turns each stdin line into
 * Forge event posts or screen input, printing results under bracketed tags such as [hit] or
 * [tooltip] that the tests filter on.
 */
public final class HostExample {

    /**
     * Test coordinates are in this 480 by 270 GUI space; shot draws the screen at twice this size.
     */
    private static final int GUI_WIDTH = 480;
    private static final int GUI_HEIGHT = 270;
    /**
     * Looks for the class file as a resource instead of loading the class, so the check works when
     * those classes are absent.
     */
    private static final boolean DMC_INSTALLED = HostExample.class.getClassLoader()
            .getResource("com/dmc/invincible_dmc/skill/weapon_innate/vergil/SinDevilTriggerManager.class") != null;

    private final Minecraft minecraft = Minecraft.m_91087_();
    /**
     * Filled by the RegisterKeyMappingsEvent posted in loadMods; bind searches it by mapping name.
     */
    private final List<KeyMapping> controls = new ArrayList<>();
    /**
     * Stacks made by hold are kept here and found again by display name, so holding the same name
     * later gives back the same ItemStack object, along with anything a mod tied to it.
     */
    private final List<ItemStack> hotbar = new ArrayList<>();
    private final LocalPlayer localPlayer;
    private final ServerPlayer serverPlayer;
    /**
     * Last pointer position from click or drag, handed to the screen when shot renders it.
     */
    private int mouseX;
    private int mouseY;

    private HostExample() {
        // Single player: the client and its integrated server share one player, and one hotbar
        UUID uuid = UUID.randomUUID();
        // Both players get the same uuid.
        this.localPlayer = new LocalPlayer(uuid);
        this.serverPlayer = new ServerPlayer(uuid);
        // Sets the client's player field and the server player field, so code that reads them from
        // Minecraft finds these two players.
        this.minecraft.f_91074_ = this.localPlayer;
        this.minecraft.serverPlayer = this.serverPlayer;
        this.minecraft.guiWidth = GUI_WIDTH;
        this.minecraft.guiHeight = GUI_HEIGHT;
    }

    public static void main(String[] args) throws Exception {
        HostExample host = new HostExample();
        // Mods must be constructed, and their listeners and key mappings registered, before any
        // command is read.
        host.loadMods();
        host.run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Forge's part: every class path root with a META-INF/mods.toml is a mod file. */
    private void loadMods() throws Exception {
        // Set before any mod constructor runs, so code that checks the distribution takes the
        // client path.
        FMLEnvironment.dist = Dist.CLIENT;
        IEventBus modBus = new EventBus();
        // The mod bus is handed to the loading context before the constructors run, so mods can
        // register their listeners on it.
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        // getResources returns every mods.toml on the class path, one for each jar or directory
        // root that has one.
        for (URL url : Collections.list(getClass().getClassLoader().getResources("META-INF/mods.toml"))) {
            List<Config> mods = new TomlParser().parse(url).get("mods");
            List<String> modIds = mods.stream().map(mod -> mod.<String>get("modId")).toList();
            for (Class<?> type : classesBeside(url)) {
                // Classes marked as event bus subscribers are registered whether or not they carry
                // @Mod.
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    MinecraftForge.EVENT_BUS.register(type);
                }
                Mod mod = type.getAnnotation(Mod.class);
                // Only @Mod classes whose value is one of this mods.toml's modIds are constructed.
                if (mod != null && modIds.contains(mod.value())) {
                    List<ModConfig> configs = ModLoadingContext.get().configs;
                    // Configs that the constructor registers are appended to the list, so the
                    // sublist from the old size to the new one holds exactly this mod's configs.
                    int before = configs.size();
                    type.getDeclaredConstructor().newInstance();
                    for (ModConfig config : configs.subList(before, configs.size())) {
                        loadConfig(mod.value(), config);
                    }
                    System.out.println("[forge] loaded mod " + mod.value());
                }
            }
        }
        // Posted only after every mod is constructed: key mappings first, collected into controls,
        // then common setup.
        modBus.post(new RegisterKeyMappingsEvent(this.controls));
        modBus.post(new FMLCommonSetupEvent());
    }

    /**
     * Turns a mods.toml URL into the classes of its root. A jar URL is opened as a zip file
     * system; a directory URL is used as a path. The root is two levels above the file, e.g.
     * /META-INF/mods.toml gives /, and a file com/quateren/Foo.class there becomes
     * com.quateren.Foo.
     */
    private static List<Class<?>> classesBeside(URL modsToml) throws Exception {
        URI uri = modsToml.toURI();
        Path toml = uri.getScheme().equals("jar")
                ? FileSystems.newFileSystem(uri, Map.of()).getPath("/META-INF/mods.toml")
                : Path.of(uri);
        Path root = toml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // Uses the separator of the file's own file system, since it is "/" inside a jar
                // but the platform's separator for a directory.
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                // Classes are loaded without being initialized, so their static initializers have
                // not run yet when the annotations are read.
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false,
                        HostExample.class.getClassLoader()));
            }
        }
        return classes;
    }

    /**
     * Reads config/<modId>-<type in lower case>.toml under the working directory, e.g.
     * cheattrainer with a COMMON config gives config/cheattrainer-common.toml. READ_NOTHING makes
     * a missing file parse as an empty config, so the spec keeps its defaults and the printed line
     * says so.
     */
    private static void loadConfig(String modId, ModConfig config) {
        Path file = Path.of("config", modId + "-" + config.type.name().toLowerCase() + ".toml");
        config.spec.load(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
        System.out.println("[forge] config " + file + (Files.exists(file) ? "" : " not found: defaults"));
    }

    private void run(BufferedReader in) throws IOException {
        // Reads until end of input; a caller that closes stdin after writing its commands ends the
        // loop.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            // Everything after the first word, which keeps names with spaces whole: "hold Iron
            // Sword" gives rest "Iron Sword". A blank line splits to a single "" word, which the
            // empty case ignores.
            String rest = line.trim().substring(words[0].length()).trim();
            try {
                command(words, rest);
            } catch (RuntimeException e) {
                System.out.println("[host] " + line.trim() + ": " + e);
            }
        }
    }

    private void command(String[] words, String rest) throws IOException {
        switch (words[0]) {
            case "hold" -> hold(rest);
            case "press" -> {
                KeyMapping.click(key(words[1]));
                // One tick follows the click, so handlers that check key mappings during the
                // client tick see the press.
                tick();
            }
            case "bind" -> bind(words[1], words[2]);
            case "click" -> click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "drag" -> drag(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                    Integer.parseInt(words[3]), Integer.parseInt(words[4]));
            case "type" -> {
                EditBox box = focusedBox();
                // Inserts one character per call, so any check the box makes on insertion applies
                // to each character. Without a focused box nothing is typed, and focusedBox has
                // already printed why.
                for (int i = 0; box != null && i < rest.length(); i++) {
                    box.insertText(rest.substring(i, i + 1));
                }
            }
            case "erase" -> {
                EditBox box = focusedBox();
                int count = Integer.parseInt(words[1]);
                for (int i = 0; box != null && i < count; i++) {
                    box.backspace();
                }
            }
            case "tick" -> {
                // The count is parsed again on every pass of the loop.
                for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                    tick();
                }
            }
            // The third word "arrow" means a ranged hit; any other word means melee.
            case "hit" -> hit(Float.parseFloat(words[1]), words[2].equals("arrow"));
            case "tooltip" -> tooltip();
            case "shot" -> shot(rest);
            case "logout" -> {
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(this.serverPlayer));
                System.out.println("[server] the player logged out");
            }
            case "gauges", "spend" -> {
                // DmcConsole is referenced only behind this check, so without those classes the
                // command prints a notice instead of failing.
                if (!DMC_INSTALLED) {
                    System.out.println("[host] DevilMineCraft and Epic Fight are not installed");
                } else if (words[0].equals("gauges")) {
                    DmcConsole.gauges(this.serverPlayer);
                } else {
                    DmcConsole.spend(this.serverPlayer);
                }
            }
            case "" -> {
            }
            default -> System.out.println("[host] unknown command: " + words[0]);
        }
    }

    /** A letter or digit stands for its own key code, as in GLFW; anything else is a key code. */
    private static int key(String word) {
        return word.length() == 1 ? Character.toUpperCase(word.charAt(0)) : Integer.parseInt(word);
    }

    /**
     * An empty name holds EMPTY. Otherwise the first hotbar stack with that display name is used,
     * or a new one is made and kept. Both players are handed the same stack object.
     */
    private void hold(String name) {
        ItemStack stack = ItemStack.EMPTY;
        if (!name.isEmpty()) {
            stack = this.hotbar.stream().filter(s -> s.m_41786_().getString().equals(name)).findFirst().orElse(null);
            if (stack == null) {
                stack = new ItemStack(name);
                this.hotbar.add(stack);
            }
        }
        this.localPlayer.mainHand = stack;
        this.serverPlayer.mainHand = stack;
        System.out.println("[hand] " + (stack.m_41619_() ? "empty" : name));
    }

    /**
     * Rebinds the first mapping with that name; the key word goes through key(), so "M" binds code
     * 77.
     */
    private void bind(String name, String key) {
        for (KeyMapping mapping : this.controls) {
            if (mapping.getName().equals(name)) {
                mapping.setKey(key(key));
                System.out.println("[controls] " + name + " bound to " + key);
                return;
            }
        }
        System.out.println("[controls] no key mapping named " + name);
    }

    /** One game tick: the client's, then each player's; a pausing screen stops the integrated server. */
    private void tick() {
        // Both phases are posted, in the order values() gives.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
        }
        // When the open screen's m_7043_ answers true only the client tick runs; otherwise each
        // player, the client one first, gets both phases.
        if (this.minecraft.f_91080_ != null && this.minecraft.f_91080_.m_7043_()) {
            return;
        }
        for (Player player : List.of(this.localPlayer, this.serverPlayer)) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
            }
        }
    }

    /**
     * Prints a notice when no screen is open and returns null, which every caller checks.
     */
    private Screen screen() {
        if (this.minecraft.f_91080_ == null) {
            System.out.println("[host] no screen is open");
        }
        return this.minecraft.f_91080_;
    }

    private EditBox focusedBox() {
        Screen screen = screen();
        if (screen == null) {
            return null;
        }
        if (screen.getFocused() instanceof EditBox box) {
            return box;
        }
        System.out.println("[host] no text box has the focus");
        return null;
    }

    /**
     * The position is kept for later renders. m_6375_ and then m_6348_ are called at the same
     * point with button 0.
     */
    private void click(int x, int y) {
        Screen screen = screen();
        if (screen != null) {
            this.mouseX = x;
            this.mouseY = y;
            screen.m_6375_(x, y, 0);
            screen.m_6348_(x, y, 0);
        }
    }

    /**
     * A drag is a single step: m_6375_ at the start, m_7979_ at the end with the whole delta, then
     * m_6348_ at the end. E.g. drag 200 20 1000 1000 passes deltas 800 and 980. The pointer is
     * left at the end point.
     */
    private void drag(int x1, int y1, int x2, int y2) {
        Screen screen = screen();
        if (screen != null) {
            this.mouseX = x2;
            this.mouseY = y2;
            screen.m_6375_(x1, y1, 0);
            screen.m_7979_(x2, y2, 0, x2 - x1, y2 - y1);
            screen.m_6348_(x2, y2, 0);
        }
    }

    /**
     * The attacker is always the server player; the direct entity is a fresh entity for an arrow
     * and the player itself for melee, which is what lets listeners tell the two apart. The amount
     * printed is the one left after the listeners ran, e.g. 4 at x2.5 prints 10.0.
     */
    private void hit(float amount, boolean arrow) {
        Entity direct = arrow ? new Entity(UUID.randomUUID()) : this.serverPlayer;
        LivingHurtEvent event = new LivingHurtEvent(new DamageSource(this.serverPlayer, direct), amount);
        MinecraftForge.EVENT_BUS.post(event);
        System.out.println("[hit] the mob takes " + event.getAmount() + " damage");
    }

    private void tooltip() {
        ItemStack held = this.localPlayer.m_21205_();
        // The list starts with the held item's name, and listeners append their lines after it.
        List<Component> lines = new ArrayList<>(List.of(held.m_41786_()));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(held, lines));
        for (Component line : lines) {
            // A styled line with a color is printed with its color name in lower case, e.g. "
            // (gold)".
            String color = line instanceof MutableComponent styled && styled.getColor() != null
                    ? " (" + styled.getColor().name().toLowerCase() + ")" : "";
            System.out.println("[tooltip] " + line.getString() + color);
        }
    }

    /** Draws the open screen twice the GUI size, and prints the text it shows. */
    private void shot(String file) throws IOException {
        Screen screen = screen();
        if (screen == null) {
            return;
        }
        // A 960 by 540 image with the graphics scaled by 2, so each GUI pixel becomes a 2 by 2
        // block.
        BufferedImage image = new BufferedImage(GUI_WIDTH * 2, GUI_HEIGHT * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics2D = image.createGraphics();
        graphics2D.scale(2, 2);
        GuiGraphics graphics = new GuiGraphics(graphics2D);
        // Rendered at the last click or drag position, with a partial tick of 0.
        screen.m_88315_(graphics, this.mouseX, this.mouseY, 0.0f);
        ImageIO.write(image, "png", new File(file));
        // Drawn strings are joined with " | ", so a text box showing 2.500 appears as "| 2.500 |"
        // between its neighbours.
        System.out.println("[shot] " + file + ": " + String.join(" | ", graphics.drawnText));
    }
}
