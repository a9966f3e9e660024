// Stand-in for the host client's config changed event.
package net.runelite.client.events;

public class ConfigChanged
{
}
