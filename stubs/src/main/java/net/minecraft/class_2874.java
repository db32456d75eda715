// Stand-in for Minecraft 1.15's DimensionType (class_2874): the three vanilla dimensions.
package net.minecraft;

/**
 * This stub is a fixed enum, while Minecraft's DimensionType is a registered class, so mods can
 * add dimensions.
 */
public enum class_2874 {
    field_13076(-1, "the_nether"),
    field_13072(0, "overworld"),
    field_13078(1, "the_end");

    private final int rawId;
    private final String path;

    class_2874(int rawId, String path) {
        this.rawId = rawId;
        this.path = path;
    }

    public static class_2874 method_12490(int rawId) {
        for (class_2874 type : values()) {
            if (type.rawId == rawId) {
                return type;
            }
        }
        return null;
    }

    public int method_12484() {
        return rawId;
    }

    @Override
    public String toString() {
        return "minecraft:" + path;
    }
}
