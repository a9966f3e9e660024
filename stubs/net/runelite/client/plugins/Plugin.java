// Stand-in for the host client's plugin base: the host installs a plugin as a Guice module.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module
{
    @Override
    public void configure(Binder binder)
    {
    }

    public void startUp() throws Exception
    {
    }

    public void shutDown() throws Exception
    {
    }
}
