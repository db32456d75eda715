// Stand-in for Minecraft 1.15's Text (class_2561).
package net.minecraft;

import com.mojang.brigadier.Message;
import java.util.function.Consumer;

public interface class_2561 extends Message {
    class_2561 method_10852(class_2561 text);

    class_2561 method_10859(Consumer<class_2583> styleUpdater);

    class_2561 method_10992();

    /**
     * Drops style and appended texts, which Minecraft's deep copy keeps.
     */
    default class_2561 method_10850() {
        return method_10992();
    }
}
