// Stand-in for Minecraft 1.15's ContainerListener (class_1712): told the contents when it starts watching a container.
package net.minecraft;

public interface class_1712 {
    void method_7634(class_1703 container, class_2371<class_1799> stacks);
}
