/*
 * Loads the plugin's main settings from config/essentials.yml into typed sections with Jackson's
 * YAML mapper. load writes the bundled default file when none exists and then parses it. reset
 * deletes the file and calls load again, so a parse failure ends with the file re-seeded and read
 * once more. The path is relative to the process's working directory.
 */
package com.tormelix.essentials.entities

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.readValue
import java.io.File

data class EssentialsConfig(
    val chat: ChatConfig,
    val currency: CurrencyConfig,
    val tp: TPConfig,
    val postgres: PostgresConfig,
    val vault: VaultConfig
) {
    companion object {
        // Copies the bundled default config on first run; an unreadable file is reset to that default.
        fun load(): EssentialsConfig {
            val f = File("config/essentials.yml")
            if (!f.exists()) {
                val stream = this::class.java.classLoader.getResourceAsStream("essentials.yml")
                // The parent directory must exist or createNewFile throws.
                if (!f.parentFile.exists()) {
                    f.parentFile.mkdirs()
                }
                f.createNewFile()
                stream!!.use { input -> f.outputStream().use { input.copyTo(it) } }
            }
            return try {
                val mapper = ObjectMapper(YAMLFactory())
                // The Kotlin module lets Jackson build this data class through its constructor.
                mapper.registerModule(KotlinModule())
                val src = File("config/essentials.yml")
                mapper.readValue(src)
            } catch (e: Exception) {
                reset()
            }
        }

        fun reset(): EssentialsConfig {
            File("config/essentials.yml").delete()
            return load()
        }
    }
}
