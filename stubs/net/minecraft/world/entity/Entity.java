// Stand-in for Minecraft's Entity: an id, a level and the air supply.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private static int nextId;

    /**
     * Ids start at 0 here; Minecraft's counter starts them at 1.
     */
    private final int id = nextId++;
    private final Level level;
    private int airSupply = getMaxAirSupply();

    protected Entity(Level level) {
        this.level = level;
    }

    public abstract Component getName();

    public int getId() {
        return id;
    }

    public Level level() {
        return level;
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int airSupply) {
        this.airSupply = airSupply;
    }

    public int getMaxAirSupply() {
        return 300;
    }
}
