/*
 * One click handler serves two adapters, and mode picks the branch. Mode 0 raises a TongjiEntry
 * count and mode 1 lowers it but not below zero; both then save the adapter's whole list to
 * preferences. Mode 2, set by the AudioAdapter constructor, plays the item's audio resource or
 * stops it if that row is already playing. That branch keeps the adapter's single MediaPlayer and
 * its playingPosition in step.
 */
package app.ixdelin;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennofen.zhizhushou.ixdelin.AudioAdapter;
import com.fennofen.zhizhushou.ixdelin.TongjiAdapter;

import app.storage.AppPrefs;
import app.storage.NamedValue;
import app.storage.TongjiEntry;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * The TongjiAdapter caller passes 0 or 1; any other value takes the audio branch, which casts
     * the adapter to AudioAdapter.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object payload;

    public ItemClickListener(TongjiAdapter adapter, TongjiEntry entry, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.payload = entry;
        this.position = position;
    }

    public ItemClickListener(AudioAdapter adapter, int position, NamedValue audioItem) {
        this.mode = 2;
        this.adapter = adapter;
        this.position = position;
        this.payload = audioItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                TongjiAdapter tongjiAdapter = (TongjiAdapter) this.adapter;
                ((TongjiEntry) this.payload).count++;
                tongjiAdapter.notifyItemChanged(this.position);
                // The full list is saved, so the change persists only if the entry is the same
                // object held in tongjiAdapter.items.
                AppPrefs.getInstance(tongjiAdapter.context).saveTongjiList(tongjiAdapter.items);
                break;
            }
            case 1: {
                TongjiAdapter tongjiAdapter = (TongjiAdapter) this.adapter;
                TongjiEntry tongjiEntry = (TongjiEntry) this.payload;
                final int count = tongjiEntry.count;
                // At zero nothing changes and nothing is saved, so a count of 0 stays 0.
                if (count > 0) {
                    tongjiEntry.count = count - 1;
                    tongjiAdapter.notifyItemChanged(this.position);
                    AppPrefs.getInstance(tongjiAdapter.context).saveTongjiList(tongjiAdapter.items);
                    break;
                }
                break;
            }
            default: {
                AudioAdapter audioAdapter = (AudioAdapter) this.adapter;
                final int clickedPos = this.position;
                final int playingPos = audioAdapter.playingPosition;
                // Clicking the row that is playing turns playback off, and -1 marks that no row
                // plays.
                if (clickedPos == playingPos) {
                    MediaPlayer player = audioAdapter.player;
                    // A player that finished on its own is released too.
                    if (player != null) {
                        audioAdapter.player.stop();
                        audioAdapter.player.release();
                        audioAdapter.player = null;
                    }
                    audioAdapter.playingPosition = -1;
                    audioAdapter.notifyDataSetChanged();
                    break;
                } else {
                    MediaPlayer player = audioAdapter.player;
                    // Only one player exists at a time, so the old one is stopped and released
                    // before a new one is made.
                    if (player != null) {
                        player.stop();
                        audioAdapter.player.release();
                        audioAdapter.player = null;
                    }
                    final int value = ((NamedValue) this.payload).value;
                    MediaPlayer audio = MediaPlayer.create(audioAdapter.context, value);
                    audioAdapter.player = audio;
                    audio.start();
                    final int previous = audioAdapter.playingPosition;
                    audioAdapter.playingPosition = clickedPos;
                    // Both the old and the new row are redrawn, so moving from row 2 to row 5
                    // refreshes row 2 and then row 5.
                    audioAdapter.notifyItemChanged(previous);
                    audioAdapter.notifyItemChanged(audioAdapter.playingPosition);
                    break;
                }
            }
        }
    }
}
