// Stand-in for the host client's client thread.
package net.runelite.client.callback;

public class ClientThread
{
}
