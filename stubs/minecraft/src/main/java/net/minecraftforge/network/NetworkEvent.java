// Stand-in for Forge 47 (no registry serves it): only what the mod and the host example call.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    public static class Context {

        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work on the server thread: in one process, at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return this.sender;
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
