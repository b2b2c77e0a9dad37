package order;

/**
 * What ISystem.ctrlLocalRadio is asked to switch to: the local radio or the audio-video input.
 * A closed set of singletons, compared by identity (Intrinsics.areEqual in the platform classes).
 */
public abstract class ControlOrder {

    private ControlOrder() {
    }

    /** Switch to the head unit's own radio. */
    public static final class LocalRadio extends ControlOrder {
        public static final LocalRadio INSTANCE = new LocalRadio();

        private LocalRadio() {
        }

        @Override
        public String toString() {
            return "LocalRadio";
        }
    }

    /** Switch to the audio-video input. */
    public static final class AudioVideo extends ControlOrder {
        public static final AudioVideo INSTANCE = new AudioVideo();

        private AudioVideo() {
        }

        @Override
        public String toString() {
            return "AudioVideo";
        }
    }
}
