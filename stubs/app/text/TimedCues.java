package app.text;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import app.cue.SubtitleCue;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for media3's CuesWithTiming as the decoder hands it over: the cues with their start and duration. */
public final class TimedCues {
    public final CuesWithTiming cuesWithTiming;

    public TimedCues(List cues, long startTimeUs, long durationUs) {
        List<Cue> served = new ArrayList<>();
        for (Object cue : cues) {
            served.add(cue instanceof SubtitleCue ? ((SubtitleCue) cue).cue : (Cue) cue);
        }
        this.cuesWithTiming = new CuesWithTiming(served, startTimeUs, durationUs);
    }
}
