// Stand-in for the host client's dialog options.
package net.runelite.api;

public enum DialogOption
{
    NPC_CONTINUE,
    PLAIN_CONTINUE,
    CHAT_OPTION_ONE,
    PLAYER_CONTINUE
}
