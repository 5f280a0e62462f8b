// Stand-in for Legendary Survival Overhaul's temperature capability: the body temperature in °C.
package sfiomn.legendarysurvivaloverhaul.api.temperature;

public interface ITemperatureCapability {
    float getTemperatureLevel();

    void setTemperatureLevel(float temperature);
}
