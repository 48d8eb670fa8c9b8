package placement

import android.view.View

/** Where an ad goes: its configuration and the view it is placed by. */
class AdPlacement(
    val config: PlacementConfig,
    val anchorView: View
)
