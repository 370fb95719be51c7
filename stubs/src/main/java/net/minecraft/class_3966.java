// Stand-in for Minecraft's EntityHitResult: where a player's aim met an entity (the host's clicks pass none).
package net.minecraft;

public class class_3966 {
}
