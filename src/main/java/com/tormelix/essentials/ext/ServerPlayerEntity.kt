/*
 * Opens a vault for a server player by sending the vault's id, its type and the title "Vault
 * <name>", then attaching the vault to the player.
 */
package com.tormelix.essentials.ext

import com.tormelix.essentials.mc.VaultContainer
import net.minecraft.class_2585
import net.minecraft.class_3222
import net.minecraft.class_3944

fun class_3222.openVault(vault: VaultContainer) {
    this.method_7346()
    this.field_13987.method_14364(class_3944(vault.field_7763, vault.method_17358(), class_2585("Vault ${vault.name}")))
    vault.method_7596(this)
    this.field_7512 = vault
}
