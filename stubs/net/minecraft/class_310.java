package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for Minecraft 1.21.8's MinecraftClient: the one client, its open screen and its task
 * queue, which runs when the host says so.
 */
public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public final class_309 field_1774 = new class_309();
    public final File field_1697;
    /** The open screen (currentScreen). */
    public class_437 field_1755;
    private final class_634 networkHandler = new class_634();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final int scaledWidth;
    private final int scaledHeight;

    public class_310(File runDirectory, int scaledWidth, int scaledHeight) {
        this.field_1697 = runDirectory;
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Unlike the real setScreen, removed() is not called on the old screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, scaledWidth, scaledHeight);
        }
    }

    /**
     * Always queues; the real client runs the task at once when called on its own thread.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    public class_634 method_1562() {
        return networkHandler;
    }
}
