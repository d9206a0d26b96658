package app.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import translator.voice.language.translate.speak.R

/** Gives the activity's NavController: the one of its nav_host fragment (kind 20). */
class NavControllerProvider(private val activity: BaseActivity, private val kind: Int) : () -> NavController {
    override fun invoke(): NavController =
        NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!)
}
