/*
 * Runs a back-camera preview and still capture with CameraX inside a language picker screen. It
 * passes each of its four button taps to CameraViewModel and reacts to the model's flash state and
 * events through collectors that get this fragment. Camera binding happens asynchronously once the
 * process camera provider is ready. Only then is imageCapture set and the flash mode synced.
 */
package ua.selleria.ui.screen.camera

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.camera.tasks.collectFlashState
import app.camera.tasks.collectCameraEvents
import app.camera.tasks.CameraViewModel
import app.monetization.AdManager
import screens.LanguagePickerFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.FragmentCameraBinding
import ua.selleria.ext.navigator
import java.util.concurrent.Executors

class CameraFragment : LanguagePickerFragment(R.layout.fragment_camera) {

    private val binding by viewBinding(FragmentCameraBinding::bind)

    private val viewModel by viewModel<CameraViewModel>()

    /**
     * Exposes the private view model to code in the same module that receives this fragment.
     */
    internal val cameraViewModel get() = viewModel

    /**
     * A single-thread executor, so tasks sent to it run one at a time in order of submission.
     */
    internal val cameraExecutor = Executors.newSingleThreadExecutor()

    internal val mainHandler = Handler(Looper.getMainLooper())

    internal var imageCapture: ImageCapture? = null

    /**
     * Registered when the fragment is constructed, since result launchers must be registered
     * before the fragment starts. A cancelled pick gives a null uri, and then nothing opens.
     */
    internal val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let(::openCropScreen)
        }

    /**
     * Kept as a Lazy, so the ad manager is resolved from Koin only on first access to value.
     */
    internal val adManager: Lazy<AdManager> = inject()

    fun openCropScreen(uri: Uri) {
        navigator().openCropper(uri)
    }

    /**
     * Before the camera is bound, imageCapture is null and only the icon changes. The mode is
     * applied again once binding finishes.
     */
    fun setFlash(enable: Boolean) {
        // Toggle button icon
        if (enable) {
            binding.flashButton.setImageResource(R.drawable.ic_flash)
        } else {
            binding.flashButton.setImageResource(R.drawable.ic_flash_off)
        }

        // Apply the flash mode to image capture
        imageCapture?.flashMode =
            if (enable) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second argument is true only on a fresh start with no saved state.
        showPopup(binding.selector, savedInstanceState == null)

        binding.backButton.setOnClickListener {
            viewModel.onBackButtonClicked()
        }
        binding.captureButton.setOnClickListener {
            viewModel.onTakePictureButtonClicked()
        }
        binding.flashButton.setOnClickListener {
            viewModel.onFlashButtonClicked()
        }
        binding.galleryButton.setOnClickListener {
            viewModel.onGalleryButtonClicked()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectFlashState(viewModel.flashEnabled, this@CameraFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectCameraEvents(viewModel.events, this@CameraFragment)
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor, so it can touch the binding and views directly.
        cameraProviderFuture.addListener({
            // A screen left before the provider was ready has no view to bind.
            if (viewLifecycleOwnerLiveData.value == null) return@addListener
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(binding.previewView.surfaceProvider)
            }

            val capture = ImageCapture.Builder().build()

            // Clears earlier bindings, for example from a previous view of this fragment, so
            // preview and capture can be bound again.
            cameraProvider.unbindAll()
            // Bound to the fragment's own lifecycle, so the camera starts and stops with the
            // fragment rather than with its view.
            cameraProvider.bindToLifecycle(
                this,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                capture,
            )
            // Published only after binding succeeds. setFlash then syncs both the icon and the
            // capture mode to the view model's flash state.
            imageCapture = capture
            setFlash(viewModel.flashEnabled.value)
        }, ContextCompat.getMainExecutor(requireContext()))
    }
}
