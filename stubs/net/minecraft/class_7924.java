// Stand-in for Minecraft's RegistryKeys (intermediary class_7924).
package net.minecraft;

public final class class_7924 {
    // A registry key is here its tags' folder.
    public static final String field_41254 = "block";
    public static final String field_41197 = "item";
}
