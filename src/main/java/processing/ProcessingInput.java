// Copy of CameraX camera-core's image-capture pipeline; no job reaches it, so the build leaves it out (app/pom.xml).
package processing;

import lang.LangSelectionKt;

import packet.Packet;

/**
 * A packet paired with a JPEG quality.
 */
public final class ProcessingInput {

    /**
     * Never null; the constructor rejects null.
     */
    public final Packet packet;

    public final int jpegQuality;

    public ProcessingInput(Packet packet, int jpegQuality) {
        if (packet == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    /**
     * Two inputs are equal when both the packet and the quality match.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ProcessingInput) {
            ProcessingInput that = (ProcessingInput) other;
            return packet.equals(that.packet) && jpegQuality == that.jpegQuality;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals, so equal inputs hash alike.
        return (packet.hashCode() ^ 1000003) * 1000003 ^ jpegQuality;
    }

    @Override
    public final String toString() {
        return LangSelectionKt.appendAndBuild(new StringBuilder("In{packet=").append(packet).append(", jpegQuality="), jpegQuality, "}");
    }
}
