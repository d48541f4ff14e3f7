package app.controls

import androidx.recyclerview.widget.RecyclerView

/** Stand-in for a player-controls list adapter (media3-ui settings lists): selectedIndex marks the chosen row. */
abstract class ControlsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedIndex = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
