// Stand-in for Minecraft's Font (client): what text is drawn with; the host draws none.
package net.minecraft;

public class class_327 {
}
