// Stand-in for Legendary Survival Overhaul's health capability.
package sfiomn.legendarysurvivaloverhaul.api.health;

public interface IHealthCapability {
    float getAdditionalHealth();

    float getShieldHealth();

    void setShieldHealth(float shieldHealth);
}
