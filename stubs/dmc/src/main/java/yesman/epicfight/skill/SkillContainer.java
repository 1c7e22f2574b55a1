// Stand-in for the Epic Fight mod (no registry serves it): only what the bridges and the host example call.
package yesman.epicfight.skill;

import net.minecraft.world.entity.player.Player;

/** A skill slot's state: its stack and resource, one stack and 50 at first. */
public class SkillContainer {

    private final Player owner;
    private final Skill weaponSkill;
    int stack = 1;
    float resource = 50.0f;

    public SkillContainer(Player owner, Skill weaponSkill) {
        this.owner = owner;
        this.weaponSkill = weaponSkill;
    }

    /** The weapon-innate skill comes with the held weapon: the slot is empty while the hand is. */
    public boolean isEmpty() {
        return this.owner.m_21205_().m_41619_();
    }

    public Skill getSkill() {
        return isEmpty() ? null : this.weaponSkill;
    }

    public int getStack() {
        return this.stack;
    }

    public float getResource() {
        return this.resource;
    }

    public float getMaxResource() {
        return isEmpty() ? 0.0f : this.weaponSkill.consumption;
    }
}
