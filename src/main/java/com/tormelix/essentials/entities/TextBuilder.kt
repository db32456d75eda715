/*
 * Runs a builder block on a fresh TextBuilderContext and returns the joined class_2561.
 */
package com.tormelix.essentials.entities

import net.minecraft.class_2561

fun createText(callback: TextBuilderContext.() -> Unit): class_2561 {
    val ctx = TextBuilderContext()
    ctx.callback()
    return ctx.join()
}
