/*
 * After a name is chosen, this screen lets the user pick an avatar from a carousel in which side
 * items are scaled down. onCreateView records the "avatar" checkpoint and the name in
 * WelcomePrefs, and onViewCreated wires the toolbar and action button, then loads the list through
 * the view model's getAvatars LiveData. A "success" response fills `avatars` and the adapter. The
 * action button sends the centred avatar's id through getAvatar, and handleAvatarResponse saves
 * its image and navigates on success, or shows a toast otherwise. Until the list loads, `avatars`
 * stays null and the button does nothing.
 */
package com.tordevik.child.views.fragments

import app.adapters.AvatarAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tordevik.child.models.pojo.avatars.avatarlist.Avatar
import com.tordevik.child.models.pojo.avatars.avatarlist.AvatarPojo
import com.tordevik.child.models.pojo.base.BasePojo
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import app.core.AppUtils
import app.databinding.DiscreteScrollBinding
import app.ui.fragments.AvatarFragmentArgs
import app.data.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.AvatarPrefs
import app.prefs.WelcomePrefs
import app.viewmodel.AvatarViewModel

class AvatarFragment : Fragment()
{

    private lateinit var binding: DiscreteScrollBinding
    private val navArgs: AvatarFragmentArgs by navArgs()

    /**
     * Set only from a successful list response.
     */
    private var avatars: List<Avatar>? = null
    private val avatarViewModel: AvatarViewModel by viewModel()

    private fun saveSelectedAvatar() {
        avatars?.let { nonNullAvatar ->
            val currentItem = binding.carousel.currentItem
            // currentItem indexes the same list that was given to the adapter, so it picks the
            // centred avatar.
            val mSelectedAvatar = nonNullAvatar[currentItem]
            // The view lifecycle owner is used here, as in fetchAvatars.
            avatarViewModel.getAvatar(mSelectedAvatar.id).observe(viewLifecycleOwner,
                Observer { resource ->
                    handleAvatarResponse(mSelectedAvatar, this, resource)
                })
        }
    }

    private fun fetchAvatars() {
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        avatarViewModel.getAvatars().observe(viewLifecycleOwner,
            Observer { resource ->
                activity?.let { ctx ->
                    val avatarPojo = AppUtils.extractResponseData(ctx, resource) as AvatarPojo?
                    if (avatarPojo?.status == "success") {
                        // The status equality check already proves avatarPojo is non-null, so
                        // response is read without a safe call.
                        avatars = avatarPojo.response.data.avatars
                        binding.carousel.adapter =
                            AvatarAdapter2(avatars!!, {
                                // Nothing to do on item click
                            })
                    } else {
                        // Falls back to "Error response" when the pojo or its status description
                        // is null.
                        AppUtils.showInfoToast(
                            ctx,
                            avatarPojo?.response?.statusDescription ?: "Error response"
                        )
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each call builds a new WelcomePrefs over the host activity.
        WelcomePrefs(requireActivity()).setLoginCheckpoint("avatar")
        WelcomePrefs(requireActivity()).setLoginName(navArgs.selectedName)
        // attachToRoot is false because the fragment manager attaches the returned view.
        binding = DiscreteScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarInclude.apply {
            navIcon.setOnClickListener {
                onBackClick()
            }
            AppUtils.hideView(titleText)
        }

        binding.actionButton.setOnClickListener {
            onNextClick()
        }
        binding.subtitleText.text = "Hi " + navArgs.selectedName + " \nPersonalize You look"

        fetchAvatars()

        // Side items shrink to 80% of full size while the centred one stays at full scale.
        binding.carousel.setItemTransformer(ScaleTransformer.Builder()
            .setMinScale(0.8f)
            .build())


    }

    private fun onBackClick() {
        // Hands back handling to the activity rather than popping the nav stack here.
        requireActivity().onBackPressed()
    }

    private fun onNextClick() {
        saveSelectedAvatar()
    }

    companion object {

        /**
         * It lives in the companion, so the fragment is passed in explicitly for its activity and
         * NavController.
         */
        private fun handleAvatarResponse(
            selectedAvatar: Avatar,
            fragment: AvatarFragment,
            resource: Resource<Any>?
        ) {
            // A null resource or a non-null error shows an error toast. Otherwise a
            // "success" status saves the image and navigates.
            resource?.let {
                resource.error?.let {
                    fragment.activity?.let { ctx ->
                        AppUtils.showErrorToast(ctx, "Error response")
                    }
                    // Returning Unit keeps this branch non-null, so the ?: run success path does
                    // not also run when the activity is gone and the toast call is skipped.
                    Unit
                } ?: run {
                    // Only status and statusDescription are read from the cast result.
                    val basePojo = resource.data as BasePojo?
                    if (basePojo?.status == "success") {
                        // Saves the image of the avatar captured at click time, which is not read
                        // again from the carousel.
                        AvatarPrefs(fragment.requireActivity()).saveAvatar(selectedAvatar.image)
                        fragment.findNavController()
                            .navigate(MainFragmentDirections.companion.action())
                    } else {
                        fragment.activity?.let { ctx ->
                            AppUtils.showInfoToast(
                                ctx,
                                basePojo?.response?.statusDescription ?: "response error"
                            )
                        }
                    }
                }
            } ?: run {
                // Reached only when the LiveData emits a null resource.
                fragment.activity?.let { ctx ->
                    AppUtils.showErrorToast(ctx, "Null response")
                }
            }

        }
    }

}
