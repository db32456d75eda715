// Stand-in for Minecraft 1.15's CommandManager (class_2170): the dispatcher that the Fabric API callbacks fill, and the
// errors a player is shown as chat, as the real server does.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.fabricmc.fabric.api.registry.CommandRegistry;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        CommandRegistry.INSTANCE.registerAll(dispatcher);
    }

    public int method_9249(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.method_9207().method_7353(new class_2585(e.getMessage()), false);
        } catch (Exception e) {
            System.out.println("Command exception: " + command + ": " + e);
            source.method_9207().method_7353(new class_2585("An unexpected error occurred trying to execute that command"), false);
        }
        return 0;
    }

    public List<String> suggest(class_2168 source, String command) {
        String input = command.startsWith("/") ? command.substring(1) : command;
        return dispatcher.getCompletionSuggestions(dispatcher.parse(input, source)).join().getList();
    }
}
