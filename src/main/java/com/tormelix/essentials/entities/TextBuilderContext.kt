/*
 * Collects class_2561 pieces in order and joins them into one result. The plain text() call stores
 * a piece at once. The callback forms make a piece current, so that onClickCommand, onHoverText
 * and color can restyle it before it is stored. join() then combines every stored piece in
 * insertion order.
 */
package com.tormelix.essentials.entities

import net.minecraft.class_124
import net.minecraft.class_2558
import net.minecraft.class_2561
import net.minecraft.class_2568
import net.minecraft.class_2585

class TextBuilderContext {
    private val allText = mutableListOf<class_2561>()
    private var currentText: class_2561? = null

    fun text(content: String) {
        allText.add(class_2585(content))
    }

    fun text(content: String, callback: () -> Unit) {
        textHandler(class_2585(content), callback)
    }

    /**
     * ConfigText is passed straight to textHandler, so it must be a subtype of class_2561.
     */
    fun text(content: ConfigText, callback: () -> Unit) {
        textHandler(content, callback)
    }

    // Makes the text current while the callback styles it, then stores it and restores the previous one
    private fun textHandler(text: class_2561, callback: () -> Unit) {
        val old = currentText

        currentText = text

        callback()

        allText.add(currentText!!)

        currentText = old
    }

    fun onClickCommand(command: String) {
        // Outside a text callback currentText is null, so the safe call skips styling and leaves
        // it null.
        currentText = currentText?.method_10859 { it.method_10958(class_2558(class_2558.class_2559.field_11750, command)) }
    }

    fun onHoverText(tooltip: String) {
        currentText = currentText?.method_10859 { it.method_10949(class_2568(class_2568.class_2569.field_11762, class_2585(tooltip))) }
    }

    fun color(color: class_124) {
        currentText = currentText?.method_10859 { it.method_10977(color) }
    }

    fun join(): class_2561 {
        // Each stored piece is passed to method_10852 on a new class_2585, in the order it was
        // added.
        val result = class_2585("")
        for (text in allText) {
            result.method_10852(text)
        }
        return result
    }
}
