// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item with uses left (none is empty), maybe silk touch.
package net.minecraft;

public final class class_1799 {
    private final class_2960 item;
    private int usesLeft;
    final boolean silkTouch;

    public class_1799(class_2960 item, int usesLeft, boolean silkTouch) {
        this.item = item;
        this.usesLeft = usesLeft;
        this.silkTouch = silkTouch;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.contains(item);
    }

    public void method_7970(int amount, class_1657 player, class_1304 slot) {
        usesLeft -= amount;
    }

    public boolean method_7960() {
        return usesLeft <= 0 || item.path().equals("air");
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : item + " " + usesLeft;
    }
}
