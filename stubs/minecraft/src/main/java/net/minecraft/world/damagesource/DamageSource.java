// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {

    private final Entity causing;
    private final Entity direct;

    /** causing: who dealt the damage; direct: what hit (an arrow, or the attacker itself in melee). */
    public DamageSource(Entity causing, Entity direct) {
        this.causing = causing;
        this.direct = direct;
    }

    public Entity m_7639_() {
        return this.causing;
    }

    public Entity m_7640_() {
        return this.direct;
    }
}
