// Stand-in for Minecraft's Item (intermediary class_1792), the type of item tags.
package net.minecraft;

public class class_1792 {
}
