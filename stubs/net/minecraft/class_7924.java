// Stand-in for Minecraft's RegistryKeys (intermediary class_7924).
package net.minecraft;

public final class class_7924 {
    // A registry's key is here the folder its tags lie in: data/<namespace>/tags/<folder>/.
    public static final String field_41254 = "block";
    public static final String field_41197 = "item";
}
