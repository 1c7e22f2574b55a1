// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod and the host example call.
package com.mojang.blaze3d.platform;

public class InputConstants {

    /** The unknown key: an unbound mapping has it. */
    public static final Key f_84822_ = new Key(-1);

    public enum Type {
        KEYSYM
    }

    public static final class Key {
        private final int code;

        private Key(int code) {
            this.code = code;
        }

        public int m_84873_() {
            return this.code;
        }
    }
}
