/*
 * Loads the player-facing message texts from config/essentials_messages.yml. The flow matches the
 * main config. A missing file is first filled from the bundled essentials_messages.yml resource
 * and then parsed into the grouped sections. On any exception, reset removes the file, and the
 * following load writes the default again before reading it.
 */
package com.tormelix.essentials.entities

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.io.File

data class EssentialsMessageConfig(
        val misc: MiscMessageConfig,
        val chat: ChatMessageConfig,
        val currency: CurrencyMessageConfig,
        val tp: TpMessageConfig,
        val vaults: VaultMessageConfig
) {
    companion object {
        // Copies the bundled default messages on first run; an unreadable file is reset to that default.
        fun load(): EssentialsMessageConfig {
            val f = File("config/essentials_messages.yml")
            if (!f.exists()) {
                val stream = this::class.java.classLoader.getResourceAsStream("essentials_messages.yml")
                if (!f.parentFile.exists()) {
                    f.parentFile.mkdirs()
                }
                f.createNewFile()
                // Both streams are closed by use, even if the copy throws.
                stream!!.use { input -> f.outputStream().use { input.copyTo(it) } }
            }
            return try {
                val mapper = ObjectMapper(YAMLFactory())
                mapper.registerModule(KotlinModule())
                val src = File("config/essentials_messages.yml")
                // readValue takes its target type from the function's declared return type.
                mapper.readValue(src)
            } catch (e: Exception) {
                reset()
            }
        }

        fun reset(): EssentialsMessageConfig {
            File("config/essentials_messages.yml").delete()
            return load()
        }
    }
}
