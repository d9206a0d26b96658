package ua.selleria.ui.screen.crop

import screens.LanguagePickerFragment

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import navigation.CropNavigation

import java.io.File

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.FragmentCropBinding

/**
 * Crop screen: loads the image passed as "arg_image_uri", forwards rotation, bounds and apply
 * actions to PhotoCropViewModel, and hands the applied result to applyCrop.
 */
class PhotoCropFragment : LanguagePickerFragment(R.layout.fragment_crop), CropNavigation {
    private val binding by viewBinding(FragmentCropBinding::bind)

    /**
     * Lazy because the context is not available at construction. The fixed name means each crop
     * overwrites the previous output in the cache dir.
     */
    private val outputUri by lazy {
        Uri.fromFile(File(requireContext().cacheDir, "cropped_image.jpg"))
    }

    private val viewModel: PhotoCropViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the image argument the screen returns early and wires no listeners or
        // collectors.
        val imageUri = arguments?.getString("arg_image_uri") ?: return
        with(binding) {
            // The second argument is true only on first creation, not after recreation.
            showPopup(selector, savedInstanceState == null)
            btnRotateLeft.setOnClickListener {
                viewModel.left()
            }
            btnRotateRight.setOnClickListener {
                viewModel.right()
            }
            btnFinish.setOnClickListener {
                viewModel.apply()
            }
            // Starts in the same state the IDLE branch sets.
            progressBar.visibility = View.INVISIBLE
            btnFinish.visibility = View.VISIBLE
            btnFinish.isClickable = true
            cropImageView.setImageUri(Uri.parse(imageUri), outputUri)
            cropImageView.setImageToWrapCropBounds(true)
            // Bounds reach the view model only when a drag ends.
            cropOverlay.onRectChanged = {
                viewModel.setCropBounds(it)
            }

            val uriFlow = viewModel.uriFlow
            val uriOwner = viewLifecycleOwner
            uriOwner.lifecycleScope.launch {
                uriOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    uriFlow.collect { uri ->
                        binding.cropImageView.setImageUri(uri, outputUri)
                    }
                }
            }

            val cropFlow = viewModel.cropFlow
            val cropOwner = viewLifecycleOwner
            cropOwner.lifecycleScope.launch {
                cropOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    cropFlow.collect { data ->
                        when (data) {
                            PhotoCropViewModel.Status.IDLE -> {
                                binding.progressBar.visibility = View.INVISIBLE
                                binding.btnFinish.visibility = View.VISIBLE
                                binding.btnFinish.isClickable = true
                            }

                            // Hiding and disabling the finish button while in PROGRESS prevents a
                            // second apply.
                            PhotoCropViewModel.Status.PROGRESS -> {
                                binding.progressBar.visibility = View.VISIBLE
                                binding.btnFinish.visibility = View.INVISIBLE
                                binding.btnFinish.isClickable = false
                            }
                        }
                    }
                }
            }

            val resultFlow = viewModel.resultFlow
            val resultOwner = viewLifecycleOwner
            resultOwner.lifecycleScope.launch {
                resultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    resultFlow.collect { data ->
                        when (data) {
                            is PhotoCropViewModel.ViewState.Applied -> applyCrop(data.croppedImageData)
                        }
                    }
                }
            }
        }
    }
}
