/*
 * Builds the home screen: a navigation drawer, source and target language pickers, entry points to
 * text, voice, camera and gallery translation, and a native ad. Most clicks go straight to the
 * navigator. The camera button first asks for the camera permission through an activity result
 * launcher, which opens the camera only when permission is granted.
 */
package ua.selleria.ui.screen.home

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import home.HomeMenuClickListener
import home.HomeNavigatorClickListener
import org.koin.android.ext.android.inject
import translator.voice.language.translate.speak.R
import translator.voice.language.translate.speak.databinding.FragmentHomeBinding
import app.monetization.AdManager
import ua.selleria.ext.navigator
import ua.selleria.ext.setupToolbar

class HomeFragment : Fragment(R.layout.fragment_home) {

    val binding by viewBinding(FragmentHomeBinding::bind)
    val adManager: AdManager by inject()
    /**
     * This is registered as a property initializer because result launchers must be registered
     * before the fragment reaches STARTED. If permission is denied, nothing happens.
     */
    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) openCamera()
    }
    /**
     * GetContent returns null when the user backs out, and in that case no cropper opens.
     */
    val imageCropLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(::openCropper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navigator = navigator()
        binding.navView.setupWithNavController(findNavController())
        binding.drawer.close.setOnClickListener { binding.root.close() }
        // The drawer's languages entry passes 0, the same value as the source language button
        // below.
        binding.drawer.languages.setOnClickListener { navigator.openLanguages(0) }
        binding.drawer.history.setOnClickListener { navigator().openHistory() }
        binding.drawer.share.setOnClickListener { navigator().shareApp() }
        binding.drawer.voteUs.setOnClickListener { navigator().rateApp() }
        binding.drawer.privacyTerms.setOnClickListener { navigator().openPrivacyPolicy() }
        binding.drawer.contact.setOnClickListener(HomeMenuClickListener(this, 6))
        setupToolbar(binding.toolbar)
        // The toolbar's navigation icon opens the drawer on the root view, and the drawer's close
        // button closes it.
        binding.toolbar.leftIcon.setNavigationOnClickListener { binding.root.open() }
        binding.sourceLanguage.setOnClickListener { navigator.openLanguages(0) }
        binding.targetLanguage.setOnClickListener { navigator.openLanguages(1) }
        binding.stt.setOnClickListener { navigator().openVoiceTranslation() }
        binding.camera.setOnClickListener { cameraPermissionLauncher.launch(Manifest.permission.CAMERA) }
        binding.btnText.setOnClickListener(HomeNavigatorClickListener(this, navigator, 0))
        binding.btnGallery.setOnClickListener(HomeMenuClickListener(this, 2))
        adManager.bindNativeAd(this, binding.adNative)
    }

    private fun openCamera() {
        navigator().openCamera()
    }

    private fun openCropper(uri: Uri) {
        navigator().openCropper(uri)
    }

}
