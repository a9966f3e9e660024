/*
 * Runs the Giants' Foundry plugin: it supplies, through the tasks() override, the twelve task
 * classes it is built from, shows two overlays while started, and keeps an inventory setup of two
 * bar types with amounts read from config. onStart registers both overlays and then fills the
 * setup; every config change throws the setup away and rebuilds it from the current values. A
 * resetting flag is shared with the tasks through public accessors.
 */
package gg.normetro.giantsfoundry;

import com.google.inject.Provides;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.giantsfoundry.overlay.GiantsOverlay;

import javax.inject.Inject;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import app.foundry.temperature.FoundryOverlay;
import app.foundry.temperature.SwordHandInTask;
import app.foundry.temperature.HammerSwordTask;
import app.foundry.temperature.PolishSwordTask;
import app.foundry.temperature.ResetSwordTask;
import app.foundry.temperature.TemperatureTask;
import app.foundry.temperature.FoundryStepTask;
import app.foundry.temperature.FillCrucibleTask;
import app.foundry.temperature.BankBarsTask;
import app.foundry.temperature.GetCommissionTask;
import app.foundry.temperature.MakeMouldTask;
import app.foundry.temperature.OpenBankTask;
import app.foundry.temperature.PickUpSwordTask;
import app.foundry.temperature.PourCrucibleTask;

@PluginDescriptor(
        name = "Squire Giants Foundry",
        enabledByDefault = false,
        tags = {"giant", "foundry", "smithing"}
)
public class SquireGiantsFoundry extends SquirePlugin
{

    /**
     * the config
     */
    @Inject
    private SquireGiantsConfig config;

    /**
     * the info panel overlay
     */
    @Inject
    private GiantsOverlay overlay;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private FoundryOverlay helperOverlay;

    // Guice provider: ConfigManager builds the SquireGiantsConfig instance that is injected into
    // the config field.
    @Provides
    SquireGiantsConfig provideConfig(ConfigManager configManager)
    {
        return configManager.getConfig(SquireGiantsConfig.class);
    }

    @Subscribe
    public void onConfigChanged(ConfigChanged configChanged)
    {
        // A fresh setup is installed before refreshSetup so the rebuilt setup holds only entries
        // from the current config values.
        setInventorySetup(new InventorySetup());
        refreshSetup();
    }

    // Starts false on each plugin instance and changes only through setResetting.
    private boolean resetting = false;


    @Override
    protected Class<?>[] tasks()
    {
        // A new array is built on every call, in the order listed here.
        return new Class[]{
                TemperatureTask.class,
                SwordHandInTask.class,
                HammerSwordTask.class,
                PolishSwordTask.class,
                GetCommissionTask.class,
                MakeMouldTask.class,
                FillCrucibleTask.class,
                BankBarsTask.class,
                PickUpSwordTask.class,
                PourCrucibleTask.class,
                OpenBankTask.class,
                ResetSwordTask.class
        };
    }

    // Starts non-null, but setInventorySetup accepts any value, including null.
    private InventorySetup inventorySetup = new InventorySetup();

    public InventorySetup getInventorySetup()
    {
        return inventorySetup;
    }

    public void setInventorySetup(InventorySetup inventorySetup)
    {
        this.inventorySetup = inventorySetup;
    }

    /**
     * Resetting the sword is under way: set by ResetSwordTask from the chat and cleared once the
     * preform is gone. Temperature control stands aside meanwhile.
     */
    public boolean isResetting()
    {
        return resetting;
    }

    public void setResetting(boolean resetting)
    {
        this.resetting = resetting;
    }

    private void refreshSetup()
    {
        // Guards against a null set through setInventorySetup, so the add calls below have a
        // target.
        if (getInventorySetup() == null)
        {
            setInventorySetup(new InventorySetup());
        }

        // If both config entries name the same bar, the same item id is added twice, and
        // InventorySetup.add decides the outcome.
        getInventorySetup().add(config.primaryBar().getItemId(), config.primaryBarAmount());
        getInventorySetup().add(config.secondaryBar().getItemId(), config.secondaryBarAmount());
    }

    @Override
    protected void onStart()
    {
        // Overlays are registered before the setup is filled, so they can render while
        // refreshSetup runs.
        overlayManager.add(overlay);
        overlayManager.add(helperOverlay);
        refreshSetup();
    }

    @Override
    protected void onStop()
    {
        // Only the two overlays are removed; the inventory setup and the resetting flag keep their
        // values until the next start or config change.
        overlayManager.remove(overlay);
        overlayManager.remove(helperOverlay);
    }
}
