// Stand-in for Fabric API's CommandRegistry: keeps the callbacks that fill the server's command dispatcher.
package net.fabricmc.fabric.api.registry;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_2168;

public class CommandRegistry {
    public static final CommandRegistry INSTANCE = new CommandRegistry();
    private final List<Consumer<CommandDispatcher<class_2168>>> callbacks = new ArrayList<>();

    public void register(boolean dedicated, Consumer<CommandDispatcher<class_2168>> consumer) {
        callbacks.add(consumer);
    }

    /** Called by the stand-in command manager when it is made. */
    public void registerAll(CommandDispatcher<class_2168> dispatcher) {
        callbacks.forEach(callback -> callback.accept(dispatcher));
    }
}
