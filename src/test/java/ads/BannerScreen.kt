package ads

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.welbetor.genralpart.advert.DefaultAdvert
import com.welbetor.genralpart.databinding.EventInfoBinding

/** A screen with a banner slot (the about screen's layout) that asks for its banner on create. */
class BannerScreen : DefaultAdvert() {
    lateinit var binding: EventInfoBinding

    /** What was put into the slot while the banner loaded. */
    val shownInSlot = ArrayList<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layBanner.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                shownInSlot.add(child)
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        showBanner(this, binding.layBanner)
    }
}
