// Stand-in for Minecraft's ProfilerFiller: handed to reload listeners; nothing here measures.
package net.minecraft;

public interface class_3695 {
}
