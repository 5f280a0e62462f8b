// Stand-in for Minecraft's Level: the world's time of day in ticks.
package net.minecraft.world.level;

public class Level {
    private long dayTime;

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }
}
