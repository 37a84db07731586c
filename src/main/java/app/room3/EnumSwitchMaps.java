package app.room3;

// Ordinal lookup tables for switches over RoomManageTab and MessageType.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$room3$RoomManageTab;
    public static final int[] $SwitchMap$app$room3$MessageType;

    static {
        // The array is sized by values().length, so unlisted constants keep slot value 0, which
        // matches no case label.
        int[] tabMap = new int[RoomManageTab.values().length];
        try {
            // Catching NoSuchFieldError means a constant absent at runtime leaves its slot at 0
            // instead of failing class initialization. The values 1 to 4 are case labels, not
            // ordinals.
            tabMap[RoomManageTab.Pk.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tabMap[RoomManageTab.Moderators.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tabMap[RoomManageTab.Bans.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tabMap[RoomManageTab.YetkiliYasakli.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$room3$RoomManageTab = tabMap;
        int[] typeMap = new int[MessageType.values().length];
        try {
            typeMap[MessageType.Gift.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[MessageType.System.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[MessageType.Chat.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$room3$MessageType = typeMap;
    }
}
