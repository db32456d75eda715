/*
 * Builds a CommandBuilderContext around a dispatcher and runs the callback with that context as
 * its receiver; the extension form forwards here.
 */
package com.tormelix.essentials.entities

import com.mojang.brigadier.CommandDispatcher

import net.minecraft.class_2168

fun createCommands(
    dispatcher: CommandDispatcher<class_2168>,
    callback: CommandBuilderContext.() -> Unit
) {
    val ctx = CommandBuilderContext(dispatcher)
    ctx.callback()
}

/**
 * Without JvmName, both functions compile to the same static JVM signature and clash.
 */
@JvmName("createCommandsOn")
fun CommandDispatcher<class_2168>.createCommands(callback: CommandBuilderContext.() -> Unit) =
    createCommands(this, callback)
