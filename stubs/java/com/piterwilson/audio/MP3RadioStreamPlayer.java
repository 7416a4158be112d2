// Stand-in for MP3RadioStreamPlayer (com.piterwilson.audio), an MP3 stream player. The app only keeps
// a field of this type and stops and releases it; it never creates one, so there is no stream to
// play and nothing to stop.
package com.piterwilson.audio;

public class MP3RadioStreamPlayer {
    public void stop() {
    }

    public void release() {
    }
}
