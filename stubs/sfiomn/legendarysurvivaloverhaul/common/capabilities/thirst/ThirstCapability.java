// Stand-in for Legendary Survival Overhaul's thirst capability: hydration out of 20, full at first.
package sfiomn.legendarysurvivaloverhaul.common.capabilities.thirst;

public class ThirstCapability {
    private int hydrationLevel = 20;

    public int getHydrationLevel() {
        return hydrationLevel;
    }

    public void setHydrationLevel(int hydrationLevel) {
        this.hydrationLevel = hydrationLevel;
    }
}
