// Stand-in for the host client's config marker interface.
package net.runelite.client.config;

public interface Config
{
}
