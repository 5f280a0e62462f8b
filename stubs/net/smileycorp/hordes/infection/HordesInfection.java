// Stand-in for Hordes' infection registry: the infection MobEffect.
package net.smileycorp.hordes.infection;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;

public class HordesInfection {
    private static final MobEffect INFECTED_EFFECT = new MobEffect();
    public static final Supplier<MobEffect> INFECTED = () -> INFECTED_EFFECT;
}
