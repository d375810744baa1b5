package net.minecraft;

/** Stand-in for Minecraft 1.21.8's PlayerEntity: abilities, inventory and chat. */
public abstract class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * The overlay flag is ignored; in the game it puts the message above the hotbar instead of
     * chat.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("chat: " + message.getString());
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.method_67532() : class_1661.OFF_HAND_SLOT);
    }
}
