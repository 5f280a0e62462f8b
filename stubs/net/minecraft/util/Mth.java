// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static int ceil(float value) {
        int floor = (int) value;
        return value > floor ? floor + 1 : floor;
    }
}
