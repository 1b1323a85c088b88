// Stand-in for Minecraft's GizmoStyle: an outline's ARGB colour.
package net.minecraft.gizmos;

public record GizmoStyle(int strokeColor) {
    public static GizmoStyle stroke(int argb) { return new GizmoStyle(argb); }
}
