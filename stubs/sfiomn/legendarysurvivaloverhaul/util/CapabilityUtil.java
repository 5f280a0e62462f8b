// Stand-in for Legendary Survival Overhaul's CapabilityUtil: each player's health, temperature and
// thirst state, made when first asked for.
package sfiomn.legendarysurvivaloverhaul.util;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;
import sfiomn.legendarysurvivaloverhaul.api.health.IHealthCapability;
import sfiomn.legendarysurvivaloverhaul.api.temperature.ITemperatureCapability;
import sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst.ThirstCapability;

public final class CapabilityUtil {
    private static final Map<Player, HealthCapability> HEALTH = new WeakHashMap<>();
    private static final Map<Player, TemperatureCapability> TEMPERATURE = new WeakHashMap<>();
    private static final Map<Player, ThirstCapability> THIRST = new WeakHashMap<>();

    private CapabilityUtil() {}

    public static IHealthCapability getHealthCapability(Player player) {
        return HEALTH.computeIfAbsent(player, p -> new HealthCapability());
    }

    public static ITemperatureCapability getTempCapability(Player player) {
        return TEMPERATURE.computeIfAbsent(player, p -> new TemperatureCapability());
    }

    public static ThirstCapability getThirstCapability(Player player) {
        return THIRST.computeIfAbsent(player, p -> new ThirstCapability());
    }

    private static class HealthCapability implements IHealthCapability {
        private float shieldHealth;

        @Override
        public float getAdditionalHealth() {
            return 0.0F;
        }

        @Override
        public float getShieldHealth() {
            return shieldHealth;
        }

        @Override
        public void setShieldHealth(float shieldHealth) {
            this.shieldHealth = shieldHealth;
        }
    }

    private static class TemperatureCapability implements ITemperatureCapability {
        private float temperature = 20.0F;

        @Override
        public float getTemperatureLevel() {
            return temperature;
        }

        @Override
        public void setTemperatureLevel(float temperature) {
            this.temperature = temperature;
        }
    }
}
