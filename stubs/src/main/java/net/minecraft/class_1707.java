// Stand-in for Minecraft 1.15's GenericContainer (class_1707): a chest of rows of nine slots, then the player's
// inventory, its hotbar last.
package net.minecraft;

public class class_1707 extends class_1703 {
    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        for (int slot = 0; slot < rows * 9; slot++) {
            field_7761.add(new class_1735(inventory, slot, 0, 0));
        }
        for (int slot = 0; slot < 36; slot++) {
            field_7761.add(new class_1735(playerInventory, (slot + 9) % 36, 0, 0));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }
}
