/*
 * Formats fmt with args for class_2585; method_10992 rebuilds it the same way, and a null fmt
 * throws NullPointerException.
 */
package com.tormelix.essentials.entities

import net.minecraft.class_2561
import net.minecraft.class_2585

class ConfigText(private val fmt: String?, private vararg val args: Any) : class_2585(
    String.format(fmt!!, *args)
) {

    override fun method_10992() = class_2585(
        String.format(fmt!!, *args)
    )
    override fun method_10850(): class_2561 = method_10992()
}
