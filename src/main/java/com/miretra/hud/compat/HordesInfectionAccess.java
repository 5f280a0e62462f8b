/*
 * Turns the Hordes infection effect on an entity into a 0–1 progress value and a percent string.
 * It remembers, per entity id, the current stage and the duration first seen in that stage.
 */
package com.miretra.hud.compat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.smileycorp.hordes.infection.HordesInfection;

public class HordesInfectionAccess {

    private static final int MAX_STAGE = 3;
    /**
     * Each entry is {stage, max duration}. It is dropped when the entity loses the effect, and
     * replaced when the stage changes or the duration rises above the stored max.
     */
    private static final Map<Integer, int[]> stageCache = new HashMap<>(); // entityId -> {stage, maxDuration}

    public static float getInfectionPercent(LivingEntity entity) {
        MobEffectInstance instance = entity.getEffect(HordesInfection.INFECTED.get());
        if (instance == null) {
            stageCache.remove(entity.getId());
            return 0.0f;
        }

        int currentStage = Math.max(0, Math.min(MAX_STAGE, instance.getAmplifier()));
        int duration = Math.max(0, instance.getDuration());

        int[] cached = stageCache.get(entity.getId());
        int maxDuration;
        if (cached != null && cached[0] == currentStage && duration <= cached[1]) {
            maxDuration = cached[1];
        } else {
            // At least 1, so the division below never divides by zero.
            maxDuration = Math.max(duration, 1);
            stageCache.put(entity.getId(), new int[]{currentStage, maxDuration});
        }

        float stageProgress = 1.0f - clamp01((float) duration / maxDuration);
        // Each of the four stages fills a quarter. For example, stage 1 first seen at 600 ticks
        // and now at 300 gives (1 + 0.5) / 4 = 0.375, shown as 38%.
        float overallPercent = (currentStage + stageProgress) / (MAX_STAGE + 1.0f);
        return clamp01(overallPercent);
    }

    public static boolean isInfected(LivingEntity entity) {
        return entity.hasEffect(HordesInfection.INFECTED.get());
    }

    public static String getInfectionText(LivingEntity entity) {
        return Math.round(getInfectionPercent(entity) * 100.0f) + "%";
    }

    private static float clamp01(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
