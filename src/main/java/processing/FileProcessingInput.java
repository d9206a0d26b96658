// Copy of CameraX camera-core's image-capture pipeline; no job reaches it, so the build leaves it out (app/pom.xml).
package processing;

import capture.SaveOptions;

import packet.Packet;

/**
 * A packet paired with the options for writing it to a file.
 */
public final class FileProcessingInput {

    public final Packet packet;

    public final SaveOptions outputFileOptions;

    /**
     * Only the packet is checked for null.
     */
    public FileProcessingInput(Packet packet, SaveOptions outputFileOptions) {
        if (packet == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = packet;
        this.outputFileOptions = outputFileOptions;
    }

    /**
     * Calls outputFileOptions.equals, so this object's options must be non-null.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof FileProcessingInput) {
            FileProcessingInput that = (FileProcessingInput) other;
            return packet.equals(that.packet) && outputFileOptions.equals(that.outputFileOptions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Dereferences outputFileOptions, so it must be non-null. Uses the same fields as equals.
        return (packet.hashCode() ^ 1000003) * 1000003 ^ outputFileOptions.hashCode();
    }

    @Override
    public final String toString() {
        return "In{packet=" + packet + ", outputFileOptions=" + outputFileOptions + "}";
    }
}
