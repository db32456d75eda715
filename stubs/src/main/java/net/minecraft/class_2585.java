// Stand-in for Minecraft 1.15's LiteralText (class_2585): a string with a style and appended texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_2585 implements class_2561 {
    private final String string;
    private final class_2583 style = new class_2583();
    private final List<class_2561> siblings = new ArrayList<>();

    public class_2585(String string) {
        this.string = string;
    }

    @Override
    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public class_2561 method_10859(Consumer<class_2583> styleUpdater) {
        styleUpdater.accept(style);
        return this;
    }

    @Override
    public class_2585 method_10992() {
        return new class_2585(string);
    }

    @Override
    public String getString() {
        StringBuilder result = new StringBuilder(string);
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }

    /** What the client shows, with each click command before its text. */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(style + string);
        siblings.forEach(result::append);
        return result.toString();
    }
}
