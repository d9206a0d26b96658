package app.icons

import app.language.Language
import com.google.android.material.imageview.ShapeableImageView
import translator.voice.language.translate.speak.R

/**
 * Shows the flag of the language's country (one placeholder flag stands for all of them).
 */
fun ShapeableImageView.setCountryIcon(language: Language) {
    setImageResource(R.drawable.ic_flag)
    contentDescription = language.name
}
