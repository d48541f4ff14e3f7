// Stand-in for com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
// (play-services-cast-framework, which cannot run here): the full-screen controller
// of the media on the receiver. Its members keep the renamed names that the app's
// ExpandedControlsActivity (into which the original build merged this class) and
// app/cast/ExpandedControlsListener use: getController(), keepOpen, statusText, handleConnected(),
// refreshControls(), updatePlaybackState(), updateControls().
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import media.Controller;

/**
 * Builds a plain full-screen controller whose play/pause button toggles the current session's
 * RemoteMediaClient, and whose title and status text are refreshed from that client's media status
 * on resume and whenever refreshControls() is called.
 */
public abstract class ExpandedControllerActivity extends AppCompatActivity {
    public static int DEFAULT_MODE = 0;

    /** Stays open once when the media ends, as while a new item is loading. */
    public boolean keepOpen;
    public TextView titleText;
    public TextView statusText;
    public Button playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The library activity inflates its own layout with a seek bar and more controls; this
        // stub builds only a title, a status line and a play/pause button in code.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        titleText = new TextView(this);
        statusText = new TextView(this);
        playPauseButton = new Button(this);
        playPauseButton.setOnClickListener(view -> {
            RemoteMediaClient client = getRemoteMediaClient();
            if (client != null && client.hasMediaSession()) {
                if (client.isPlaying()) {
                    client.pause();
                } else {
                    client.play();
                }
            }
        });
        root.addView(titleText);
        root.addView(statusText);
        root.addView(playPauseButton);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshControls();
    }

    public RemoteMediaClient getRemoteMediaClient() {
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        return session == null || !session.isConnected() ? null : session.getRemoteMediaClient();
    }

    public Controller getController() {
        return getRemoteMediaClient();
    }

    /** The media's metadata changed: shows its title. */
    public void handleConnected() {
        RemoteMediaClient client = getRemoteMediaClient();
        MediaInfo info = client == null ? null : client.getMediaInfo();
        MediaMetadata metadata = info == null ? null : info.getMetadata();
        titleText.setText(metadata == null ? null : metadata.getString(MediaMetadata.KEY_TITLE));
    }

    public void refreshControls() {
        handleConnected();
        updatePlaybackState();
    }

    public void updateControls() {
        refreshControls();
    }

    /** Shows where the receiver is: playing, paused, buffering or idle, on which device. */
    public void updatePlaybackState() {
        RemoteMediaClient client = getRemoteMediaClient();
        MediaStatus status = client == null ? null : client.getMediaStatus();
        int state = status == null ? MediaStatus.PLAYER_STATE_IDLE : status.getPlayerState();
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        String device = session == null ? "" : session.getCastDevice().getFriendlyName();
        switch (state) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                statusText.setText("Playing on " + device);
                playPauseButton.setText("Pause");
                break;
            case MediaStatus.PLAYER_STATE_PAUSED:
                statusText.setText("Paused on " + device);
                playPauseButton.setText("Play");
                break;
            case MediaStatus.PLAYER_STATE_BUFFERING:
                statusText.setText("Buffering on " + device);
                break;
            default:
                statusText.setText(device);
                playPauseButton.setText("Play");
                break;
        }
        playPauseButton.setEnabled(state != MediaStatus.PLAYER_STATE_IDLE);
    }
}
