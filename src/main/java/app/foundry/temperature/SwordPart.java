package app.foundry.temperature;

/**
 * The sword parts a mould is made for.
 */
public enum SwordPart
{
    FORTE,
    BLADE,
    TIP;

    /**
     * The part a mould's text names, or null.
     */
    public static SwordPart fromText(String text)
    {
        for (SwordPart part : values())
        {
            // This is a case-insensitive substring match. If several parts are named, the first
            // one declared wins.
            if (text.toUpperCase().contains(part.name()))
            {
                return part;
            }
        }
        return null;
    }
}
