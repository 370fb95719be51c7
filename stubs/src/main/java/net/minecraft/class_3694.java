// Stand-in for Minecraft's InactiveProfiler: the profiler that records nothing.
package net.minecraft;

public final class class_3694 implements class_3695 {
    public static final class_3694 field_16280 = new class_3694();

    private class_3694() {}
}
