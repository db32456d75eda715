/*
 * Backs a 27-slot, three-row container with an NBT file kept per owner and vault name.
 * Construction checks the path, then loads any saved stacks. Closing writes the inventory back to
 * the same path.
 */
package com.tormelix.essentials.mc

import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID
import net.minecraft.class_1262
import net.minecraft.class_1277
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1707
import net.minecraft.class_2487
import net.minecraft.class_2507
import net.minecraft.class_3917

class VaultContainer(
    syncId: Int,
    playerInventory: class_1661,
    owner: UUID,
    name: String,
) : class_1707(class_3917.field_17326, syncId, playerInventory, class_1277(27), 3) {
    private val path: String
    val name: String

    init {
        this.name = name
        // The path is relative to the working directory. For example, owner u and name main give
        // world/essentials_vaults/u/main.nbt.
        this.path = "world/essentials_vaults/$owner/${this.name}.nbt"

        val baseDir = File("world/essentials_vaults/$owner").canonicalFile
        // Canonicalising both paths resolves "..", so a name like "../x" points outside the owner
        // folder and fails with IllegalArgumentException.
        require(File(this.path).canonicalFile.toPath().startsWith(baseDir.toPath())) {
            "Invalid vault name: ${this.name}"
        }

        try {
            val tag = class_2507.method_10629(FileInputStream(File(this.path)))
            val inv = this.method_7602()
            class_1262.method_5429(tag, inv)

            // Put the loaded stacks into the vault's 27 slots; the player's own slots that follow
            // them stay as they are
            for ((i, itemStack) in inv.take(27).withIndex()) {
                this.field_7761[i].method_7673(itemStack)
            }
        } catch (e: EOFException) {
            // Empty vault file, nothing to load
        }
    }

    /**
     * Always returns true, even when the player is null.
     */
    override fun method_7597(player: class_1657?): Boolean {
        return true
    }

    // Save the vault contents when it is closed
    override fun method_7595(player: class_1657?) {
        // The super call runs first, so the saved file reflects the stacks as they are after it
        // returns.
        super.method_7595(player)
        val tag = class_2487()
        class_1262.method_5426(tag, this.method_7602())
        class_2507.method_10634(tag, FileOutputStream(File(this.path)))
    }
}
