/*
 * Returns a player's ParCool stamina as a two-element array, current then max.
 */
package com.miretra.hud.compat;

import com.alrex.parcool.api.Stamina;

import net.minecraft.world.entity.player.Player;

public final class ParCoolStaminaAccess {
    private ParCoolStaminaAccess() {}

    public static int[] getCurrentAndMax(Player player) {
        Stamina stamina = Stamina.get(player);
        // A missing stamina object yields {0, 0}, so the max can be zero.
        if (stamina == null) {
            return new int[]{0, 0};
        }
        return new int[]{stamina.getValue(), stamina.getMaxValue()};
    }
}
