// Stand-in for the Epic Fight mod (no registry serves it): only what the bridges and the host example call.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlot;

/** A player's Epic Fight state: here the weapon-innate skill slot alone, whose skill has three stacks of 100. */
public class PlayerPatch {

    private final SkillContainer weaponInnate;

    public PlayerPatch(Player player) {
        this.weaponInnate = new SkillContainer(player, new Skill(3, 100.0f));
    }

    public SkillContainer getSkill(SkillSlot slot) {
        return this.weaponInnate;
    }
}
