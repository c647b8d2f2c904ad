// Stand-in for Minecraft's client world: its time in ticks.
package net.minecraft;

public class World {
    public long time;

    public long method_8510() {
        return time;
    }
}
