/*
 * Builds static tables, once at class initialization, that turn an enum constant's ordinal into a
 * small case number.
 */
package app.room3;

// Ordinal lookup tables for switches over the room's manage tabs (ModeratorSection) and chat line kinds (MessageKind).
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$room3$RoomManageTab;
    public static final int[] $SwitchMap$app$room3$MessageType;

    static {
        // Sized from values() at run time, so every ordinal is in range; constants not listed keep
        // 0, which matches no case.
        int[] tabMap = new int[ModeratorSection.values().length];
        try {
            // NoSuchFieldError is swallowed so that a constant missing at run time leaves a 0
            // entry instead of failing class initialization.
            tabMap[ModeratorSection.Pk.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tabMap[ModeratorSection.Moderators.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tabMap[ModeratorSection.Bans.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tabMap[ModeratorSection.YetkiliYasakli.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$room3$RoomManageTab = tabMap;
        int[] typeMap = new int[MessageKind.values().length];
        try {
            // For example, a switch on MessageKind.Chat looks up Chat.ordinal() in this table and
            // gets 3.
            typeMap[MessageKind.Gift.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[MessageKind.System.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[MessageKind.Chat.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$room3$MessageType = typeMap;
    }
}
