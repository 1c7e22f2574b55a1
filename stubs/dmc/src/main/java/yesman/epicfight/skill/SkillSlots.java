// Stand-in for the Epic Fight mod (no registry serves it): only what the bridges and the host example call.
package yesman.epicfight.skill;

public enum SkillSlots implements SkillSlot {
    WEAPON_INNATE
}
