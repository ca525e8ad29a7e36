// Stand-in for Minecraft's PlayerEntity (intermediary class_1657).
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_1799 mainHand = new class_1799(class_2960.parse("air"), 0, false);
    public boolean sneaking, creative;

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_68878() {
        return creative;
    }
}
