// Stand-in for the host client: an example host that loads the plugin as the client does and plays a world file.
package gg.normetro.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.giantsfoundry.SquireGiantsConfig;
import gg.normetro.giantsfoundry.SquireGiantsFoundry;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

public class ExampleHost
{
    private static final int FRAME_SIZE = 64 * TileObject.TILE_SIZE;
    private static final Color BACKGROUND = Color.DARK_GRAY;
    private static final String CONFIG_GROUP = SquireGiantsConfig.class.getAnnotation(ConfigGroup.class).value();

    private final Client client = new Client();
    private final EventBus eventBus = new EventBus();
    private final ConfigManager configManager = new ConfigManager(eventBus);
    private final OverlayManager overlayManager = new OverlayManager();
    /** What the world file posts once the plugin has started. */
    private final List<Runnable> posts = new ArrayList<>();
    private int ticks;
    private SquireGiantsFoundry plugin;

    public ExampleHost()
    {
        Static.setClient(client);
    }

    public Client getClient()
    {
        return client;
    }

    public OverlayManager getOverlayManager()
    {
        return overlayManager;
    }

    public SquireGiantsFoundry getPlugin()
    {
        return plugin;
    }

    /** Lays out the world from the lines of a world file; see the README for the keys. */
    public ExampleHost read(String... lines)
    {
        for (String line : lines)
        {
            String[] words = line.trim().split("\\s+");
            String[] head = line.trim().split("\\s+", 3);
            String rest = head.length == 3 ? head[2] : "";
            switch (words[0])
            {
                case "config":
                    configManager.setConfiguration(CONFIG_GROUP, words[1], words[2]);
                    break;
                case "change":
                    posts.add(() -> configManager.setConfiguration(CONFIG_GROUP, words[1], words[2]));
                    break;
                case "chat":
                    posts.add(() -> eventBus.post(new ChatMessage(ChatMessageType.valueOf(words[1]), rest)));
                    break;
                case "ticks":
                    ticks = Integer.parseInt(words[1]);
                    break;
                case "player":
                    client.localPlayer = new Player(point(words, 1));
                    for (String word : Arrays.copyOfRange(words, 3, words.length))
                    {
                        if (word.equals("moving"))
                        {
                            client.localPlayer.setMoving(true);
                        }
                        else
                        {
                            client.localPlayer.setAnimation(value(word));
                        }
                    }
                    break;
                case "object":
                    client.objects.add(new TileObject(Integer.parseInt(words[1]), point(words, 2), Arrays.copyOfRange(words, 4, words.length)));
                    break;
                case "npc":
                    client.npcs.add(new NPC(Integer.parseInt(words[1]), point(words, 2)));
                    break;
                case "varbit":
                    client.varbits.put(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    break;
                case "inventory":
                    client.inventory.put(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    break;
                case "equipment":
                    client.equipment.add(Integer.parseInt(words[1]));
                    break;
                case "bank":
                    client.bankOpen = true;
                    break;
                case "production":
                    client.productionOpen = true;
                    break;
                case "dialog":
                    if (words[1].equals("continue"))
                    {
                        client.dialogCanContinue = true;
                    }
                    else if (words[1].equals("text"))
                    {
                        client.dialogText = rest;
                    }
                    else
                    {
                        client.dialogOptions.add(rest);
                    }
                    break;
                case "widget":
                    readWidget(words);
                    break;
                default:
                    if (!words[0].isEmpty() && !words[0].startsWith("#"))
                    {
                        throw new IllegalArgumentException("Unknown world file line: " + line);
                    }
            }
        }
        return this;
    }

    private static WorldPoint point(String[] words, int from)
    {
        return new WorldPoint(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), 0);
    }

    private static int value(String word)
    {
        return Integer.decode(word.substring(word.indexOf('=') + 1));
    }

    /** widget GROUP.CHILD[.INDEX] followed by hidden, text=, color=, sprite=, x= and width=. */
    private void readWidget(String[] words)
    {
        String[] path = words[1].split("\\.");
        Widget widget = client.addWidget(Integer.parseInt(path[0]), Integer.parseInt(path[1]));
        if (path.length == 3)
        {
            widget = widget.getOrAddChild(Integer.parseInt(path[2]));
        }
        for (String word : Arrays.copyOfRange(words, 2, words.length))
        {
            String key = word.split("=")[0];
            switch (key)
            {
                case "hidden":
                    widget.setHidden(true);
                    break;
                case "text":
                    widget.setText(word.substring(5));
                    break;
                case "color":
                    widget.setTextColor(value(word));
                    break;
                case "sprite":
                    widget.setSpriteId(value(word));
                    break;
                case "x":
                    widget.setRelativeX(value(word));
                    break;
                case "width":
                    widget.setWidth(value(word));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown widget key: " + word);
            }
        }
    }

    /** Loads the plugin as the client does: installed as a module, registered on the event bus, started. */
    public ExampleHost start() throws Exception
    {
        Injector parent = Guice.createInjector(binder ->
        {
            binder.bind(Client.class).toInstance(client);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
        });
        plugin = new SquireGiantsFoundry();
        parent.createChildInjector(binder ->
        {
            binder.bind(SquireGiantsFoundry.class).toInstance(plugin);
            binder.install(plugin);
        });
        eventBus.register(plugin);
        plugin.startUp();
        return this;
    }

    /** Posts the world file's config changes and chat messages. */
    public void post()
    {
        posts.forEach(Runnable::run);
        posts.clear();
    }

    public List<Task> tick()
    {
        return plugin.getManager().tick();
    }

    public void stop() throws Exception
    {
        plugin.shutDown();
        eventBus.unregister(plugin);
    }

    /** Renders one frame of the overlays. */
    public BufferedImage render()
    {
        BufferedImage frame = new BufferedImage(FRAME_SIZE, FRAME_SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = frame.createGraphics();
        graphics.setColor(BACKGROUND);
        graphics.fillRect(0, 0, FRAME_SIZE, FRAME_SIZE);
        overlayManager.render(graphics);
        graphics.dispose();
        return frame;
    }

    /** The lines of the info panels as last rendered. */
    public List<String> panelLines()
    {
        List<String> lines = new ArrayList<>();
        for (Overlay overlay : overlayManager.getOverlays())
        {
            if (overlay instanceof OverlayPanel)
            {
                ((OverlayPanel) overlay).getPanelComponent().getChildren().forEach(child -> lines.add(child.toString()));
            }
        }
        return lines;
    }

    /** The objects drawn on the frame, each with the colour of its outline. */
    public List<String> highlights(BufferedImage frame)
    {
        List<String> drawn = new ArrayList<>();
        for (TileObject object : client.objects)
        {
            Rectangle box = object.getClickbox().getBounds();
            int argb = frame.getRGB(box.x, box.y);
            if (argb != BACKGROUND.getRGB())
            {
                drawn.add(object + " in " + colourName(new Color(argb)));
            }
        }
        return drawn;
    }

    private static String colourName(Color colour)
    {
        if (colour.equals(ColorScheme.PROGRESS_COMPLETE_COLOR))
        {
            return "green";
        }
        return colour.equals(ColorScheme.PROGRESS_ERROR_COLOR) ? "red" : String.format("#%06x", colour.getRGB() & 0xFFFFFF);
    }

    public static void main(String[] args) throws Exception
    {
        ExampleHost host = new ExampleHost().read(Files.readAllLines(Paths.get(args[0])).toArray(new String[0]));
        host.start();
        System.out.println("started; tasks by priority: " + host.plugin.getManager().getTasks());
        host.post();
        for (int tick = 1; tick <= host.ticks; tick++)
        {
            int before = host.client.actions.size();
            List<Task> acted = host.tick();
            System.out.println("tick " + tick + ": " + (acted.isEmpty() ? "no task acted" : acted)
                    + " " + host.client.actions.subList(before, host.client.actions.size()));
        }
        BufferedImage frame = host.render();
        host.panelLines().forEach(line -> System.out.println("info panel: " + line));
        host.highlights(frame).forEach(line -> System.out.println("highlight: " + line));
        File png = new File(args.length > 1 ? args[1] : "target/frame.png");
        ImageIO.write(frame, "png", png);
        System.out.println("frame written to " + png);
        host.stop();
        System.out.println("stopped; overlays left: " + host.overlayManager.getOverlays().size());
    }
}
