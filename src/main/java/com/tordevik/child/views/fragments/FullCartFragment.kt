/*
 * Shows the cart screen: it splits the cart items into four typed lists, each with its own heading
 * and adapter, and shows a horizontal row of offers. Cart items come from PlanCartViewModel's
 * observable, and the latest list is kept so a promocode check can send the first item's itemId. A
 * promocode reaches applyPromocode from two places: the bottom sheet's apply button, which
 * MarketplaceActivity opens through run(), and a PromocodeApplied event on NavigationBus. A
 * successful check publishes the code and discount through ProgressTracker. A collector of that
 * same flow then dismisses the sheet, and onDestroyView clears both values.
 */
package com.tordevik.child.views.fragments

import app.adapters.CartAdapter
import app.adapters.OfferAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordevik.child.R
import com.tordevik.child.models.pojo.cart.Cart
import com.tordevik.child.models.pojo.offers.Offer
import com.tordevik.child.models.pojo.promocode.Promocode
import com.tordevik.child.views.activities.MarketplaceActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import databinding.FragmentFullCartBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.fragments.ActionCallback
import navigation.NavigationBus
import navigation.NavigationEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.ProgressTracker
import app.core.hideView
import app.core.isSuccessStatus
import app.core.showView
import app.viewmodel.PaymentViewModel
import app.viewmodel.PlanCartViewModel
import app.viewmodel.StateViewModel

class FullCartFragment :
    Fragment(), ActionCallback {

    /**
     * Assigned in onCreateView; reading binding before that throws because of the non-null
     * assertion.
     */
    private var _binding: FragmentFullCartBinding? = null
    private val binding get() = _binding!!
    /**
     * All four adapters are built in onViewCreated with this fragment as their ActionCallback,
     * before the cart observer can call bindPlans.
     */
    private lateinit var vipCartAdapter: CartAdapter
    private lateinit var subjectCartAdapter: CartAdapter
    private lateinit var chaptersCartAdapter: CartAdapter
    private lateinit var addOnsCartAdapter: CartAdapter
    /**
     * cartViewModel and promocodeViewModel are scoped to this fragment through Koin, while
     * viewModel is shared with the hosting activity.
     */
    private val cartViewModel by viewModel<PlanCartViewModel>()
    private val viewModel: StateViewModel by activityViewModels()
    private val promocodeViewModel by viewModel<PaymentViewModel>()
    /**
     * Holds the last list from the cart observer. While it is null or empty, applyPromocode falls
     * back to an empty item id.
     */
    private var cartItems: List<Cart>? = null
    /**
     * One list instance backs both the screen's offer row and the sheet's row, so it is refilled
     * in place instead of replaced.
     */
    private val offers = mutableListOf<Offer>()
    /**
     * Built once on the first showPromocodeSheet call and reused afterwards, so the same EditText
     * and its text come back each time the sheet opens.
     */
    private val alertLayout by lazy {
        layoutInflater
            .inflate(R.layout.promocode_bottom_sheet, null)
    }
    private val bottomSheet by lazy {
        BottomSheetDialog(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentFullCartBinding.inflate(
            inflater, container, false
        )


        return binding.root
    }

    override fun onDestroyView() {
        // Clear the promocode state shared with other screens
        ProgressTracker.tag = null
        // With a null value, the dismiss collector's non-null check skips it.
        ProgressTracker.emitProgress(null)
        super.onDestroyView()
    }

    private fun bindPlans(plans: List<Cart>) {
        // Items whose type matches none of the four strings appear in no list. For example, types
        // popular, subject and other give one VIP item, one subject item and two empty lists.
        val vipPlans = plans.filter { it.type == "popular" }
        val subjectPlans = plans.filter { it.type == "subject" }
        val chapterPlans = plans.filter { it.type == "chapter" }
        val addOnPlans = plans.filter { it.type == "add_on" }
        // Headings are only made visible here; this method never hides one again.
        if (vipPlans.isNotEmpty()) {
            binding.vipPlanHeading.showView()
        }
        if (subjectPlans.isNotEmpty()) {
            binding.subjectPlanHeading.showView()
        }
        if (chapterPlans.isNotEmpty()) {
            binding.chapterPlanHeading.showView()
        }
        if (addOnPlans.isNotEmpty()) {
            binding.addonPlanHeading.showView()
        }
        vipCartAdapter.submitList(vipPlans)
        subjectCartAdapter.submitList(subjectPlans)
        chaptersCartAdapter.submitList(chapterPlans)
        addOnsCartAdapter.submitList(addOnPlans)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vipCartAdapter = CartAdapter(this)
        subjectCartAdapter = CartAdapter(this)
        addOnsCartAdapter = CartAdapter(this)
        chaptersCartAdapter = CartAdapter(this)
        // The cast requires MarketplaceActivity as host. Registering this fragment lets the
        // activity call run() to open the promocode sheet.
        val parent = activity as MarketplaceActivity
        parent.setPromoDialogListener(this)
        // The offers field outlives the view, so clearing it first keeps a re-created view from
        // appending the entries twice.
        offers.clear()
        offers.addAll(listOf(
            Offer(
                "5% Off",
                "Enjoy 5% Off on this Order and many more.",
                20,
                "25HJKS"
            ),
            Offer(
                "50% Off",
                "Enjoy 50% Off on this Order and many more.",
                20,
                "SDG5D4"
            ),
            Offer(
                "10% Off",
                "Enjoy 10% Off on this Order and many more.",
                20,
                "2SDJKS"
            ),
            Offer(
                "10% Off",
                "Enjoy 10% Off on this Order and many more.",
                20,
                "2SDJKS"
            ),
            Offer(
                "10% Off",
                "Enjoy 10% Off on this Order and many more.",
                20,
                "2SDJKS"
            )
        ))
        binding.vipRecycler.adapter = vipCartAdapter
        binding.subjectRecycler.adapter = subjectCartAdapter
        binding.chaptersRecycler.adapter = chaptersCartAdapter
        binding.addOnsRecycler.adapter = addOnsCartAdapter
        binding.offersRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.offersRecycler.adapter = OfferAdapter(offers)
        // The same empty check is repeated for the sheet's own heading in showPromocodeSheet.
        if (offers.isEmpty()) {
            binding.offerHeading.hideView()
        }
        // Tied to viewLifecycleOwner, so updates stop with the view. Each emission replaces
        // cartItems and resubmits all four lists.
        cartViewModel
            .getCartItems()
            .observe(viewLifecycleOwner) {
                cartItems = it
                bindPlans(it)
                it.isEmpty()
            }
        // Starts the navigation-event collector, which in turn starts the dismiss collector.
        observeCartState()
    }

    private fun onApplyPromocodeClick(
        promocodeEt: EditText,
        fragment: FullCartFragment,
        it: View
    ) {
        val text = promocodeEt.text.toString()
        // Only a zero-length entry is rejected here. Whitespace passes through to the request
        // unchanged.
        if (text.length == 0) {
            promocodeEt.error = "Please Enter Promocode"
            return
        }
        fragment.applyPromocode(text)
    }

    private fun applyPromocode(code: String) {
        // Runs in the view's lifecycle scope and waits one second before requesting the check for
        // the first cart item's itemId.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            val value = promocodeViewModel.applyPromocode(
                code, cartItems?.firstOrNull()?.itemId ?: ""
            )
            value.observe(viewLifecycleOwner) {
                // Any error gives a fixed toast. Otherwise the payload is cast to Promocode and
                // its status decides between the discount and the server's statusDescription
                // toast.
                if (it.error != null) {
                    Toast.makeText(
                        requireActivity(),
                        "This promocode is not valid",
                        Toast.LENGTH_SHORT
                    )
                        .show()

                } else {
                    val data = it.data as Promocode
                    if (data.status.isSuccessStatus()) {

                        val percent = data.response.data.discount_percent
                        lifecycleScope.launch {
                            if (percent != null) {
                                // The tag is set before the emission, so when the dismiss
                                // collector receives the percent it also finds a non-null tag and
                                // closes the sheet.
                                ProgressTracker.tag = code
                                ProgressTracker.awaitProgress().emit(percent.toInt())
                            }
                        }

                    } else {
                        Toast.makeText(
                            requireActivity(),
                            data.response.statusDescription,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                }
            }
        }

    }

    private fun observeCartState() {
        lifecycleScope.launch {
            // Collects only while the fragment is at least STARTED. collectLatest cancels the
            // handling of an earlier event when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                NavigationBus.events.collectLatest { event ->
                    when (event) {
                        is NavigationEvent.PromocodeApplied -> {
                            applyPromocode(event.code)
                        }
                        null -> {}
                    }
                    // Resetting the bus to null after each event sends later reads into the empty
                    // branch instead of applying the same code again.
                    NavigationBus.events.emit(null)
                }
            }
        }
        observeDismissState()
    }

    private fun observeDismissState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Close the sheet once an accepted promocode has emitted its discount
                ProgressTracker.awaitProgress().collectLatest { value ->
                    if (value != null) {
                        // Both a non-null discount and a non-null tag are required, so the null
                        // values emitted by onDestroyView never dismiss the sheet.
                        if (ProgressTracker.tag != null) {
                            bottomSheet.dismiss()
                        }
                    }
                }
            }
        }
    }

    fun showPromocodeSheet() {
        // Every call resets content, shows the dialog and rebinds the adapter and click listener
        // on the same lazily built layout.
        bottomSheet.setContentView(alertLayout)
        bottomSheet.show()
        val promocodeEt = alertLayout.findViewById<EditText>(R.id.promocodeEt)
        val offersRecycler =
            alertLayout.findViewById<RecyclerView>(R.id.offersRecycler)
        offersRecycler.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.HORIZONTAL, false
        )
        offersRecycler.adapter = OfferAdapter(offers)
        alertLayout.findViewById<MaterialButton>(R.id.applyBtn)
            .setOnClickListener {
                // The button hands the field to onApplyPromocodeClick, which validates the text
                // before applyPromocode runs.
                onApplyPromocodeClick(promocodeEt, this@FullCartFragment, it)
            }
        if (offers.isEmpty()) {
            alertLayout.findViewById<View>(R.id.offerHeading).hideView()
        }
    }

    /**
     * ActionCallback entry point; the activity reaches it through the listener registered in
     * onViewCreated.
     */
    override fun run() {
        showPromocodeSheet()
    }
}
