/*
 * Shows a subscription plan passed in the fragment arguments under "plan_content": its name, its
 * description with the first letter capitalized, and a bullet list of subject names followed by
 * add-on names. The title is revealed only when that list has entries.
 */
package app.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.BulletListAdapter
import app.core.showView
import app.databinding.ConstraintListBinding
import com.tordevik.child.models.pojo.subscription_plans.Plan
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class PlanDetailsSheet : BottomSheetDialogFragment() {

    private var binding: ConstraintListBinding? = null

    private val b get() = binding!!

    companion object {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConstraintListBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get Bundle
        val bundle: Bundle? = this.arguments
        // If the arguments or the key are missing, the null cast to Plan throws, so the caller
        // must set them before showing the sheet.
        val id: Plan = bundle?.getSerializable("plan_content") as Plan

        b.rightText.text = id.name
        // Only the first character changes, e.g. "monthly access" becomes "Monthly access"; a null
        // description leaves the text null.
        b.leftText.text = id.description?.capitalize(Locale.ROOT)

        val strings = ArrayList<String>()

        // Null subject or add-on lists are skipped; subjects are listed before add-ons.
        id.subjects?.forEach {
            // A subject or add-on with a null name throws here.
            strings.add(it.name!!)
        }

        id.addOns?.forEach {
            strings.add(it.name!!)
        }

        if (strings.isNotEmpty())
            b.titleText.showView()

        // The adapter is set even when the list is empty.
        b.recyclerView.adapter = BulletListAdapter(strings)
    }
}
