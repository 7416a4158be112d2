// Stand-in for MP3RadioStreamPlayer (com.piterwilson.audio): hears what a stream player does.
package com.piterwilson.audio;

public interface MP3RadioStreamDelegate {
    void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player);

    void onRadioPlayerStopped(MP3RadioStreamPlayer player);

    void onRadioPlayerError(MP3RadioStreamPlayer player);

    void onRadioPlayerBuffering(MP3RadioStreamPlayer player);
}
