// Stand-in for the Epic Fight mod (no registry serves it): only what the bridges and the host example call.
package yesman.epicfight.skill;

public class Skill {

    private final int maxStack;
    final float consumption;

    /** consumption: the resource that fills one stack. */
    public Skill(int maxStack, float consumption) {
        this.maxStack = maxStack;
        this.consumption = consumption;
    }

    public int getMaxStack() {
        return this.maxStack;
    }

    /** Sets the container's stack, within 0 and the maximum, and sends it to the client. */
    public void setStackSynchronize(SkillContainer container, int stack) {
        container.stack = Math.max(0, Math.min(stack, this.maxStack));
    }

    /** Sets the container's resource, within 0 and one stack's consumption, and sends it to the client. */
    public void setConsumptionSynchronize(SkillContainer container, float resource) {
        container.resource = Math.max(0.0f, Math.min(resource, this.consumption));
    }
}
