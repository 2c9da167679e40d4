package com.asha.vrlib;

/**
 * Stand-in for MD360Player4Android's MD360Director (not the library): the camera that looks at
 * the video, here only its pitch in degrees.
 */
public class MD360Director {
    private final float pitch;

    private MD360Director(float pitch) {
        this.pitch = pitch;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private float pitch;

        public Builder setPitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public MD360Director build() {
            return new MD360Director(pitch);
        }
    }
}
