// Stand-in for Minecraft's RegistryKeys (intermediary class_7924).
package net.minecraft;

public final class class_7924 {
    public static final Key<class_2248> field_41254 = new Key<>("block");
    public static final Key<class_1792> field_41197 = new Key<>("item");

    /** A registry's key; its tags lie in data/<namespace>/tags/<tagFolder>/. */
    public record Key<T>(String tagFolder) {
    }
}
