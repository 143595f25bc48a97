// Stand-in for Minecraft's PathNavigation: the mob's current path (mobs here have no pathfinding goals).
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    private boolean done = true;

    public void stop() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
