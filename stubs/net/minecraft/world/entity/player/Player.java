// Stand-in for Minecraft's Player: a name and the food data.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final FoodData foodData = new FoodData();

    /**
     * Takes a plain name here; Minecraft's Player takes a GameProfile.
     */
    protected Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    public FoodData getFoodData() {
        return foodData;
    }
}
