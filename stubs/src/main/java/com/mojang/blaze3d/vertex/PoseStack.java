// Stand-in for Minecraft's PoseStack: only passed along.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
