/*
 * Turns a user-chosen region of an image into translated text. onViewCreated loads the image from
 * the arguments and sends rotate and finish clicks to the view model. Each finished drag reaches
 * the view model as bounds in image fractions. Three flows from the view model are collected while
 * the view is started: the image uri, the busy status and the result. An Applied result triggers
 * ML Kit text recognition on the cropped file, then translation, then navigation to the
 * translator. outputUri always names the same cache file.
 */
package ua.selleria.ui.screen.crop

import screens.LanguagePickerFragment

import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.os.bundleOf

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import app.monetization.RecognizerFactory
import app.translation.TranslationEngine

import com.google.mlkit.vision.common.InputImage

import navigation.CropNavigation

import recognition.RecognitionException

import translate.error.ErrorMapper

import java.io.File

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import org.koin.android.ext.android.inject

import org.koin.androidx.viewmodel.ext.android.viewModel

import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.FragmentCropBinding
import ua.selleria.ext.navigator

/**
 * Crop screen: loads the image passed as "arg_image_uri", forwards rotation, bounds and apply
 * actions to PhotoCropViewModel, and hands the applied result to onImageCropped.
 */
class PhotoCropFragment : LanguagePickerFragment(R.layout.fragment_crop), CropNavigation {
    private val binding by viewBinding(FragmentCropBinding::bind)

    /**
     * Lazy because requireContext fails before attachment. Every crop targets the same file name,
     * cropped_image.jpg in the cache directory.
     */
    private val outputUri by lazy {
        Uri.fromFile(File(requireContext().cacheDir, "cropped_image.jpg"))
    }

    private val viewModel: PhotoCropViewModel by viewModel()

    private val translationEngine: TranslationEngine by inject()

    private val errorMapper: ErrorMapper by inject()

    /**
     * Recognizes the text of the cropped image and opens the translator with it translated into
     * the selected language. An image without text, or a failed translation, shows the error.
     */
    override fun onImageCropped(croppedImageUri: Uri) {
        // The language view model is taken once per call, but the source and target values are
        // read only after recognition finishes.
        val languages = getViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A new recognizer is created for each call. The finally block closes it even when
                // processing throws or the coroutine is cancelled.
                val recognizer = RecognizerFactory.LATIN.createRecognizer()
                val text = try {
                    // await suspends on the ML Kit task. A file read failure in fromFilePath is
                    // caught by the outer catch along with everything else.
                    recognizer.process(InputImage.fromFilePath(requireContext(), croppedImageUri)).await().text
                } finally {
                    recognizer.close()
                }
                // Text that is empty or only whitespace becomes a RecognitionException, so it
                // reaches the same error toast as other failures.
                if (text.isBlank()) throw RecognitionException(null)
                val translation = translationEngine.translate(
                    text, languages.sourceLanguageState.value, languages.targetLanguageState.value, true
                )
                navigator().navigate(R.id.nav_to_translator, bundleOf("arg_translation" to translation))
            } catch (e: CancellationException) {
                // Rethrown so that leaving the view cancels the work quietly; the broad Exception
                // catch below would otherwise turn cancellation into a toast.
                throw e
            } catch (e: Exception) {
                Toast.makeText(requireContext(), errorMapper.toTranslatorError(e).message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** The overlay's rect as fractions of the shown image; the whole image until one is shown. */
    private fun imageFractions(rect: RectF): RectF {
        // Inverting imageMatrix maps view coordinates back to drawable pixels, which are then
        // divided by the drawable's size. For example, a 2000x1000 drawable at scale 0.5 with no
        // offset turns the rect (100,100,600,400) into (200,200,1200,800), giving
        // (0.1,0.2,0.6,0.8).
        val image = binding.cropImageView
        val drawable = image.drawable ?: return RectF(0f, 0f, 1f, 1f)
        val inverse = Matrix()
        image.imageMatrix.invert(inverse)
        return RectF(rect).apply {
            inverse.mapRect(this)
            set(left / drawable.intrinsicWidth, top / drawable.intrinsicHeight,
                right / drawable.intrinsicWidth, bottom / drawable.intrinsicHeight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the image argument the method returns at once, and no button or flow is wired.
        val imageUri = arguments?.getString("arg_image_uri") ?: return
        with(binding) {
            // True is passed only on first creation, not when the fragment is restored from saved
            // state.
            showPopup(selector, savedInstanceState == null)
            btnRotateLeft.setOnClickListener {
                viewModel.rotateLeft()
            }
            btnRotateRight.setOnClickListener {
                viewModel.rotateRight()
            }
            btnFinish.setOnClickListener {
                viewModel.crop()
            }
            // Sets the idle look before statusFlow delivers anything.
            progressBar.visibility = View.INVISIBLE
            btnFinish.visibility = View.VISIBLE
            btnFinish.isClickable = true
            // The same outputUri is passed here and on every uriFlow emission.
            cropImageView.setImageUri(Uri.parse(imageUri), outputUri)
            cropImageView.setImageToWrapCropBounds(true)
            // Bounds reach the view model only when a drag ends, as fractions of the image.
            cropOverlay.onRectChanged = {
                viewModel.setCropBounds(imageFractions(it))
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emitted uri replaces the image shown. The overlay keeps its corners,
                    // because only a size change resets them.
                    viewModel.uriFlow.collect { uri ->
                        binding.cropImageView.setImageUri(uri, outputUri)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.statusFlow.collect { data ->
                        when (data) {
                            PhotoCropViewModel.Status.IDLE -> {
                                binding.progressBar.visibility = View.INVISIBLE
                                binding.btnFinish.visibility = View.VISIBLE
                                binding.btnFinish.isClickable = true
                            }

                            PhotoCropViewModel.Status.PROGRESS -> {
                                // While PROGRESS lasts, the finish button is hidden and
                                // unclickable, so crop cannot be requested again until IDLE
                                // arrives.
                                binding.progressBar.visibility = View.VISIBLE
                                binding.btnFinish.visibility = View.INVISIBLE
                                binding.btnFinish.isClickable = false
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only Applied triggers anything. Each Applied received starts a new
                    // recognition and translation in its own coroutine.
                    viewModel.resultFlow.collect { data ->
                        when (data) {
                            is PhotoCropViewModel.ViewState.Applied -> onImageCropped(data.croppedImageUri)
                        }
                    }
                }
            }
        }
    }
}
