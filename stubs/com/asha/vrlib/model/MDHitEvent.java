package com.asha.vrlib.model;

/**
 * Stand-in for MD360Player4Android's MDHitEvent (not the library): what the viewer's gaze rests
 * on (a hotspot, or null) and since when, in milliseconds.
 */
public class MDHitEvent {
    private final Object hotspot;
    private final long timestamp;

    public MDHitEvent(Object hotspot, long timestamp) {
        this.hotspot = hotspot;
        this.timestamp = timestamp;
    }

    public Object getHotspot() {
        return hotspot;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
