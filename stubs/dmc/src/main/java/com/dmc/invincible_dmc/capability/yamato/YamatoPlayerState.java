// Stand-in for the DevilMineCraft mod (no registry serves it): only what the bridges and the host example call.
package com.dmc.invincible_dmc.capability.yamato;

/** The player's Devil Trigger stack and resource, as DevilMineCraft mirrors them; one stack and 50 at first. */
public class YamatoPlayerState {

    private int dtStack = 1;
    private float dtResource = 50.0f;

    public int getDtStack() {
        return this.dtStack;
    }

    public void setDtStack(int dtStack) {
        this.dtStack = dtStack;
    }

    public float getDtResource() {
        return this.dtResource;
    }

    public void setDtResource(float dtResource) {
        this.dtResource = dtResource;
    }
}
