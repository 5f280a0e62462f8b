// Stand-in for ParCool's stamina API: each player's stamina, full at first.
package com.alrex.parcool.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class Stamina {
    private static final Map<Player, Stamina> STAMINA = new WeakHashMap<>();

    private int value = 2000;
    private int maxValue = 2000;

    public static Stamina get(Player player) {
        return STAMINA.computeIfAbsent(player, p -> new Stamina());
    }

    public int getValue() {
        return value;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void set(int value, int maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }
}
