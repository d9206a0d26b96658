/*
 * Turns a fragment's inflated view into one of several layout binding objects, chosen by the
 * integer mode fixed at construction. Each branch of bind walks a fixed list of child IDs in order
 * and records the ID it is about to resolve in missingId. It stops at the first null result, so
 * the thrown NullPointerException names that exact view. Included sub-layouts are handed to
 * factory methods on other binding classes, while the menu and small-ad includes are resolved
 * child by child inside their own views. The class also acts as a one-argument function: invoke
 * sends mode 3 to a RectF no-op and every other mode to bind.
 */
package app.billing

import android.graphics.RectF
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.navigation.NavigationView
import com.yalantis.ucrop.view.CropImageView
import app.ui.binding.ChatBinding
import app.ui.binding.CompactAdLayoutBinding
import app.ui.binding.CropBinding
import app.ui.binding.CropScreenBinding
import app.ui.binding.InputBarBinding
import app.ui.binding.LanguageItemBinding
import app.ui.binding.LanguagePairBinding
import app.ui.binding.MainBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.MenuBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.PremiumBinding
import app.ui.binding.SearchBinding
import app.ui.binding.TitleIconSubtitleBinding
import app.ui.binding.TranslateBinding
import app.ui.binding.TranslateResultBinding
import app.ui.binding.TranslatorScreenBinding
import translator.voice.language.translate.speak.R
import ua.selleria.ui.ads.AdBannerView
import ua.selleria.ui.screen.crop.CropOverlayView
import ua.selleria.ui.screen.home.MenuItemView
import ua.selleria.ui.screen.premium.OutlineTextView
import ua.selleria.ui.views.PulseFloatingButton
import app.callback.ClickListener
import kotlin.jvm.internal.Lambda
import l6.b_2
import m2.a_2

/**
 * mode is a val set once, so each instance keeps producing the same kind of binding, or the same
 * kind of failure. Extending Lambda with arity 1 lets an instance be passed wherever a
 * one-parameter Kotlin function is expected. Such callers reach invoke, not bind.
 */
class FragmentBinder(val mode: Int) : Lambda<Any?>(1), ClickListener {
    // Binds the fragment's view to the layout binding chosen by mode; throws if a required view is missing.
    fun bind(fragment: Fragment): a_2 {
        // Holds the ID currently being resolved. It is assigned just before each b_2.i call, so
        // when a null result breaks the nested chain, control falls out with missingId still
        // naming the failed view. For example, if btn_buy resolves but btn_close does not, the
        // message is built from R.id.btn_close. Resources.getResourceName turns that ID into the
        // package:type/entry form shown in the message.
        var missingId: Int
        // Modes 0, 1, 2 and 4 through 10 have their own branches. The else branch takes any other
        // value and builds a TranslatorScreenBinding. That includes negative or larger numbers,
        // and 3 when bind is called directly instead of through invoke.
        when (mode) {
            0 -> {
                // requireView throws IllegalStateException when the fragment has no view. So bind
                // must run after the fragment's view is created and before it is destroyed. Each
                // branch calls it once and searches that same root for all root-level IDs.
                val root = fragment.requireView()
                missingId = R.id.btn_buy
                // The nullable cast passes a null result on to the check below. A non-null view of
                // another class, however, throws ClassCastException here instead of producing the
                // missing-view message.
                val btn_buy = b_2.i(R.id.btn_buy, root) as TextView?
                if (btn_buy != null) {
                    missingId = R.id.btn_close
                    val btn_close = b_2.i(R.id.btn_close, root) as ImageView?
                    if (btn_close != null) {
                        missingId = R.id.feature_1
                        // The order of these checks decides which ID is reported when several are
                        // absent, because the first null result wins. A layout lacking both
                        // feature_2 and text_title reports feature_2.
                        if ((b_2.i(R.id.feature_1, root) as TextView?) != null) {
                            missingId = R.id.feature_2
                            if ((b_2.i(R.id.feature_2, root) as TextView?) != null) {
                                missingId = R.id.feature_3
                                if ((b_2.i(R.id.feature_3, root) as TextView?) != null) {
                                    missingId = R.id.img_header
                                    if ((b_2.i(R.id.img_header, root) as ImageView?) != null) {
                                        missingId = R.id.text_discount
                                        if ((b_2.i(R.id.text_discount, root) as TextView?) != null) {
                                            missingId = R.id.text_footer
                                            val text_footer = b_2.i(R.id.text_footer, root) as TextView?
                                            if (text_footer != null) {
                                                missingId = R.id.text_off
                                                if ((b_2.i(R.id.text_off, root) as TextView?) != null) {
                                                    missingId = R.id.text_title
                                                    if ((b_2.i(R.id.text_title, root) as TextView?) != null) {
                                                        // Checks the type of the root view.
                                                        root as CardView
                                                        // Reaching this line means all ten IDs above
                                                        // resolved and the root passed the CardView cast.
                                                        // The binding is built from btn_buy, btn_close and
                                                        // text_footer.
                                                        return TitleIconSubtitleBinding(btn_buy, btn_close, text_footer)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some check above failed, since every successful path returns
                // from inside the nested ifs. missingId then holds the first unresolved ID. The
                // same two-line tail closes each branch.
                val missingId2 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId2")
            }
            1 -> {
                // Mode 1 resolves nine root IDs and builds a CropBinding around a CameraX
                // PreviewView.
                val root = fragment.requireView()
                missingId = R.id.banner
                // banner is the first ID checked, so a layout without it reports banner no matter
                // what else is absent.
                val banner = b_2.i(R.id.banner, root) as AdBannerView?
                if (banner != null) {
                    missingId = R.id.btn_close
                    val btn_close2 = b_2.i(R.id.btn_close, root) as ImageView?
                    if (btn_close2 != null) {
                        missingId = R.id.btn_flash
                        val btn_flash = b_2.i(R.id.btn_flash, root) as ImageView?
                        if (btn_flash != null) {
                            missingId = R.id.btn_gallery
                            val btn_gallery = b_2.i(R.id.btn_gallery, root) as ImageView?
                            if (btn_gallery != null) {
                                missingId = R.id.btn_photo
                                val btn_photo = b_2.i(R.id.btn_photo, root) as ImageView?
                                if (btn_photo != null) {
                                    missingId = R.id.flash
                                    // flash is taken as a plain view with no cast, so any view
                                    // class is accepted under this ID. The same holds for selector
                                    // below.
                                    val flash = b_2.i(R.id.flash, root)
                                    if (flash != null) {
                                        missingId = R.id.preview
                                        val preview = b_2.i(R.id.preview, root) as PreviewView?
                                        if (preview != null) {
                                            missingId = R.id.selector
                                            val selector = b_2.i(R.id.selector, root)
                                            if (selector != null) {
                                                // The selector include is converted by
                                                // LanguageItemBinding.bindTranslateItem as soon as
                                                // it is found, before title is checked. If title
                                                // then comes back null, that converted binding is
                                                // dropped and the exception is thrown.
                                                val languageItemBinding = LanguageItemBinding.bindTranslateItem(selector)

                                                missingId = R.id.title
                                                val title = b_2.i(R.id.title, root) as TextView?
                                                if (title != null) {
                                                    // The root must be a ConstraintLayout. Otherwise
                                                    // this cast throws ClassCastException even though
                                                    // every child ID resolved.
                                                    val layout = root as ConstraintLayout
                                                    return CropBinding(layout, btn_close2, btn_flash, btn_gallery, btn_photo, flash, preview, languageItemBinding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId is whichever of the nine IDs first came back null, from banner through
                // title.
                val missingId3 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId3")
            }
            2 -> {
                // Mode 2 needs nine root IDs. Three of them (ad_native, lang_selector, toolbar)
                // are includes, each converted by a factory method right after its null check.
                val root = fragment.requireView()
                missingId = R.id.ad_banner
                val ad_banner = b_2.i(R.id.ad_banner, root) as AdBannerView?
                if (ad_banner != null) {
                    missingId = R.id.ad_native
                    val ad_native = b_2.i(R.id.ad_native, root)
                    if (ad_native != null) {
                        // Because the factory call comes directly after the null check, any
                        // exception it raises surfaces before btn_record_first and the later IDs
                        // are examined.
                        val nativeAdBinding = NativeAdBinding.bindNativeAd(ad_native)
                        missingId = R.id.btn_record_first
                        // Both record buttons must be PulseFloatingButton instances. btn_send in
                        // mode 9 requires the same class.
                        val btn_record_first = b_2.i(R.id.btn_record_first, root) as PulseFloatingButton?
                        if (btn_record_first != null) {
                            missingId = R.id.btn_record_second
                            val btn_record_second = b_2.i(R.id.btn_record_second, root) as PulseFloatingButton?
                            if (btn_record_second != null) {
                                missingId = R.id.img_empty
                                val img_empty = b_2.i(R.id.img_empty, root) as ImageView?
                                if (img_empty != null) {
                                    missingId = R.id.lang_selector
                                    val lang_selector = b_2.i(R.id.lang_selector, root)
                                    if (lang_selector != null) {
                                        // One LanguagePairBinding class serves two includes in
                                        // this branch: bindSwapRow for the language selector here,
                                        // and bindClearRow for the toolbar below.
                                        val languagePairBinding = LanguagePairBinding.bindSwapRow(lang_selector)

                                        missingId = R.id.messages
                                        val messages = b_2.i(R.id.messages, root) as RecyclerView?
                                        if (messages != null) {
                                            missingId = R.id.text_empty
                                            val text_empty = b_2.i(R.id.text_empty, root) as TextView?
                                            if (text_empty != null) {
                                                missingId = R.id.toolbar
                                                val toolbar = b_2.i(R.id.toolbar, root)
                                                if (toolbar != null) {
                                                    val toolbarBinding = LanguagePairBinding.bindClearRow(toolbar)

                                                    val layout = root as ConstraintLayout
                                                    // The root must be a ConstraintLayout. The binding
                                                    // gets the converted ad, language-row and toolbar
                                                    // bindings together with the plain views found
                                                    // above.
                                                    return ChatBinding(layout, nativeAdBinding, btn_record_first, btn_record_second, img_empty, languagePairBinding, messages, text_empty, toolbarBinding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first of the nine root IDs that was null.
                val missingId4 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId4")
            }
            // Mode 4 resolves ten root IDs for a CropScreenBinding built around the ucrop
            // library's CropImageView and a CropOverlayView.
            4 -> {
                val root = fragment.requireView()
                missingId = R.id.banner
                val banner2 = b_2.i(R.id.banner, root) as AdBannerView?
                if (banner2 != null) {
                    missingId = R.id.btn_back
                    val btn_back = b_2.i(R.id.btn_back, root) as ImageView?
                    if (btn_back != null) {
                        missingId = R.id.btn_finish
                        val btn_finish = b_2.i(R.id.btn_finish, root) as ImageView?
                        if (btn_finish != null) {
                            missingId = R.id.btn_rotate
                            val btn_rotate = b_2.i(R.id.btn_rotate, root) as ImageView?
                            if (btn_rotate != null) {
                                missingId = R.id.constraintLayout2
                                // constraintLayout2 is tested through a ConstraintLayout cast, so
                                // it must both exist and be of that class.
                                if ((b_2.i(R.id.constraintLayout2, root) as ConstraintLayout?) != null) {
                                    missingId = R.id.image
                                    val image = b_2.i(R.id.image, root) as CropImageView?
                                    if (image != null) {
                                        missingId = R.id.overlay
                                        val overlay = b_2.i(R.id.overlay, root) as CropOverlayView?
                                        if (overlay != null) {
                                            missingId = R.id.progress_bar
                                            val progress_bar = b_2.i(R.id.progress_bar, root) as ProgressBar?
                                            if (progress_bar != null) {
                                                missingId = R.id.selector
                                                val selector2 = b_2.i(R.id.selector, root)
                                                if (selector2 != null) {
                                                    // This is the same include conversion as in mode 1:
                                                    // selector goes through
                                                    // LanguageItemBinding.bindTranslateItem before
                                                    // textView3 is checked.
                                                    val languageItemBinding2 = LanguageItemBinding.bindTranslateItem(selector2)

                                                    missingId = R.id.textView3
                                                    val textView3 = b_2.i(R.id.textView3, root) as TextView?
                                                    if (textView3 != null) {
                                                        // The root must be a ConstraintLayout, or this cast
                                                        // throws ClassCastException after all ten IDs
                                                        // resolved.
                                                        val layout = root as ConstraintLayout
                                                        return CropScreenBinding(layout, btn_back, btn_finish, btn_rotate, image, overlay, progress_bar, languageItemBinding2)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val missingId5 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId5")
            }
            5 -> {
                // Mode 5 has the shortest chain: ad_native, img_empty, recycler, text_empty and
                // toolbar. Suppose ad_native and img_empty resolve but recycler does not. Then
                // bindNativeAd has already run, missingId equals R.id.recycler, and the message
                // ends in id/recycler.
                val root = fragment.requireView()
                missingId = R.id.ad_native
                val ad_native2 = b_2.i(R.id.ad_native, root)
                if (ad_native2 != null) {
                    val nativeAdBinding2 = NativeAdBinding.bindNativeAd(ad_native2)
                    missingId = R.id.img_empty
                    val img_empty2 = b_2.i(R.id.img_empty, root) as ImageView?
                    if (img_empty2 != null) {
                        missingId = R.id.recycler
                        val recycler = b_2.i(R.id.recycler, root) as RecyclerView?
                        if (recycler != null) {
                            missingId = R.id.text_empty
                            val text_empty2 = b_2.i(R.id.text_empty, root) as TextView?
                            if (text_empty2 != null) {
                                missingId = R.id.toolbar
                                val toolbar2 = b_2.i(R.id.toolbar, root)
                                if (toolbar2 != null) {
                                    // toolbar is converted with LanguagePairBinding.bindClearRow,
                                    // as in mode 2.
                                    val toolbarBinding2 = LanguagePairBinding.bindClearRow(toolbar2)

                                    val layout = root as ConstraintLayout
                                    // The root must be a ConstraintLayout for MainScreenBinding.
                                    return MainScreenBinding(layout, nativeAdBinding2, img_empty2, recycler, text_empty2, toolbarBinding2)
                                }
                            }
                        }
                    }
                }
                val missingId6 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId6")
            }
            6 -> {
                // Mode 6 is the longest branch. It has twelve root-level IDs, with the fourteen-ID
                // menu include resolved in between, and the root must be a DrawerLayout.
                val root = fragment.requireView()
                missingId = R.id.ad_barrier
                // Barrier and Guideline are ConstraintLayout helper views. ad_barrier, barrier and
                // gl_vert_50 must exist with exactly these classes or subclasses.
                val ad_barrier = b_2.i(R.id.ad_barrier, root) as Barrier?
                if (ad_barrier != null) {
                    missingId = R.id.ad_native
                    val ad_native3 = b_2.i(R.id.ad_native, root)
                    if (ad_native3 != null) {
                        val adNativeBinding = NativeAdBinding.bindNativeAd(ad_native3)

                        missingId = R.id.barrier
                        val barrier2 = b_2.i(R.id.barrier, root) as Barrier?
                        if (barrier2 != null) {
                            missingId = R.id.btn_camera
                            val btn_camera = b_2.i(R.id.btn_camera, root) as MaterialButton?
                            if (btn_camera != null) {
                                missingId = R.id.btn_import
                                val btn_import = b_2.i(R.id.btn_import, root) as MaterialButton?
                                if (btn_import != null) {
                                    missingId = R.id.btn_text
                                    val btn_text = b_2.i(R.id.btn_text, root) as MaterialButton?
                                    if (btn_text != null) {
                                        missingId = R.id.btn_voice
                                        val btn_voice = b_2.i(R.id.btn_voice, root) as MaterialButton?
                                        if (btn_voice != null) {
                                            missingId = R.id.gl_vert_50
                                            val gl_vert_50 = b_2.i(R.id.gl_vert_50, root) as Guideline?
                                            if (gl_vert_50 != null) {
                                                missingId = R.id.menu
                                                val menu = b_2.i(R.id.menu, root)
                                                if (menu != null) {
                                                    // The menu's own views are looked up inside the menu view.
                                                    var menuBinding: MenuBinding? = null
                                                    missingId = R.id.ad_banner
                                                    // ad_banner, btn_close and title are resolved inside
                                                    // menu. They are separate views from any root-level
                                                    // views that share these IDs.
                                                    val ad_banner2 = b_2.i(R.id.ad_banner, menu) as AdBannerView?
                                                    if (ad_banner2 != null) {
                                                        missingId = R.id.btn_close
                                                        // Inside the menu, btn_close must be an
                                                        // AppCompatImageView. This is a narrower class than
                                                        // the ImageView required for btn_close in modes 0
                                                        // and 1.
                                                        val btn_close3 = b_2.i(R.id.btn_close, menu) as AppCompatImageView?
                                                        if (btn_close3 != null) {
                                                            missingId = R.id.divider_1
                                                            // The six dividers are accepted as any view class
                                                            // and passed to MenuBinding as plain views.
                                                            val divider_1 = b_2.i(R.id.divider_1, menu)
                                                            if (divider_1 != null) {
                                                                missingId = R.id.divider_2
                                                                val divider_2 = b_2.i(R.id.divider_2, menu)
                                                                if (divider_2 != null) {
                                                                    missingId = R.id.divider_3
                                                                    val divider_3 = b_2.i(R.id.divider_3, menu)
                                                                    if (divider_3 != null) {
                                                                        missingId = R.id.divider_4
                                                                        val divider_4 = b_2.i(R.id.divider_4, menu)
                                                                        if (divider_4 != null) {
                                                                            missingId = R.id.divider_5
                                                                            val divider_5 = b_2.i(R.id.divider_5, menu)
                                                                            if (divider_5 != null) {
                                                                                missingId = R.id.divider_6
                                                                                val divider_6 = b_2.i(R.id.divider_6, menu)
                                                                                if (divider_6 != null) {
                                                                                    missingId = R.id.item_contact
                                                                                    val item_contact = b_2.i(R.id.item_contact, menu) as MenuItemView?
                                                                                    if (item_contact != null) {
                                                                                        missingId = R.id.item_history
                                                                                        val item_history = b_2.i(R.id.item_history, menu) as MenuItemView?
                                                                                        if (item_history != null) {
                                                                                            missingId = R.id.item_privacy
                                                                                            val item_privacy = b_2.i(R.id.item_privacy, menu) as MenuItemView?
                                                                                            if (item_privacy != null) {
                                                                                                missingId = R.id.item_rate
                                                                                                val item_rate = b_2.i(R.id.item_rate, menu) as MenuItemView?
                                                                                                if (item_rate != null) {
                                                                                                    missingId = R.id.item_share
                                                                                                    val item_share = b_2.i(R.id.item_share, menu) as MenuItemView?
                                                                                                    if (item_share != null) {
                                                                                                        missingId = R.id.title
                                                                                                        val title2 = b_2.i(R.id.title, menu) as TextView?
                                                                                                        if (title2 != null) {
                                                                                                            // The menu root must be a ConstraintLayout. A
                                                                                                            // different class throws ClassCastException before
                                                                                                            // menuBinding is set.
                                                                                                            menu as ConstraintLayout
                                                                                                            menuBinding = MenuBinding(btn_close3, divider_1, divider_2, divider_3, divider_4, divider_5, divider_6, item_contact, item_history, item_privacy, item_rate, item_share)
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // When this throws, missingId is the menu-level ID
                                                    // that failed, and its name is resolved through the
                                                    // menu view's resources. Past this block,
                                                    // menuBinding is known to be non-null.
                                                    if (menuBinding == null) {
                                                        val missingId7 = menu.resources.getResourceName(missingId)
                                                        throw NullPointerException("Missing required view with ID: $missingId7")
                                                    }

                                                    // Lookups return to the root here, and missingId is
                                                    // reused for the last three root IDs.
                                                    missingId = R.id.nav_view
                                                    val nav_view = b_2.i(R.id.nav_view, root) as NavigationView?
                                                    if (nav_view != null) {
                                                        missingId = R.id.textView2
                                                        val textView2 = b_2.i(R.id.textView2, root) as TextView?
                                                        if (textView2 != null) {
                                                            missingId = R.id.toolbar
                                                            val toolbar3 = b_2.i(R.id.toolbar, root)
                                                            if (toolbar3 != null) {
                                                                // This toolbar goes through
                                                                // InputBarBinding.bindNoAdsToolbar. Modes 2 and 5
                                                                // use LanguagePairBinding.bindClearRow for the same
                                                                // ID.
                                                                val toolbarBinding3 = InputBarBinding.bindNoAdsToolbar(toolbar3)

                                                                // This is the only branch whose root must be a
                                                                // DrawerLayout. Any other class throws
                                                                // ClassCastException after every ID, menu children
                                                                // included, has resolved.
                                                                val layout = root as DrawerLayout
                                                                return MainBinding(layout, adNativeBinding, btn_camera, btn_import, btn_text, btn_voice, menuBinding, nav_view, toolbarBinding3)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only for root-level failures. A failed menu child has already thrown
                // above with its own message.
                val missingId8 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId8")
            }
            7 -> {
                // Mode 7 checks four root IDs and requires a LinearLayout root for its
                // SearchBinding.
                val root = fragment.requireView()
                missingId = R.id.ad_native
                val ad_native4 = b_2.i(R.id.ad_native, root)
                if (ad_native4 != null) {
                    val nativeAdBinding3 = NativeAdBinding.bindNativeAd(ad_native4)
                    missingId = R.id.list
                    val list = b_2.i(R.id.list, root) as RecyclerView?
                    if (list != null) {
                        missingId = R.id.search_view
                        val search_view = b_2.i(R.id.search_view, root)
                        if (search_view != null) {
                            // search_view is converted by InputBarBinding.bindInputBar, and that
                            // result is passed to SearchBinding in place of the raw view.
                            val inputBar = InputBarBinding.bindInputBar(search_view)

                            missingId = R.id.toolbar
                            // Here toolbar is cast directly to the appcompat Toolbar and passed as
                            // a view. The other branches hand their toolbar view to a binding
                            // factory instead.
                            val toolbar4 = b_2.i(R.id.toolbar, root) as Toolbar?
                            if (toolbar4 != null) {
                                val layout = root as LinearLayout
                                return SearchBinding(layout, nativeAdBinding3, list, inputBar, toolbar4)
                            }
                        }
                    }
                }
                // Reports the first null among ad_native, list, search_view and toolbar.
                val missingId9 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId9")
            }
            8 -> {
                // Mode 8 resolves eight root IDs for a PremiumBinding. The root must be a
                // ScrollView and title must be an OutlineTextView.
                val root = fragment.requireView()
                missingId = R.id.btn_buy
                val btn_buy2 = b_2.i(R.id.btn_buy, root) as TextView?
                if (btn_buy2 != null) {
                    missingId = R.id.btn_close
                    // In this layout btn_close must be an AppCompatImageView, as in the mode 6
                    // menu.
                    val btn_close4 = b_2.i(R.id.btn_close, root) as AppCompatImageView?
                    if (btn_close4 != null) {
                        missingId = R.id.btn_restore
                        val btn_restore = b_2.i(R.id.btn_restore, root) as TextView?
                        if (btn_restore != null) {
                            missingId = R.id.cardView
                            // cardView must be a LinearLayout. CardView extends FrameLayout, so a
                            // CardView placed under this ID throws ClassCastException.
                            if ((b_2.i(R.id.cardView, root) as LinearLayout?) != null) {
                                missingId = R.id.imageView
                                if ((b_2.i(R.id.imageView, root) as ImageView?) != null) {
                                    missingId = R.id.img_head
                                    val img_head = b_2.i(R.id.img_head, root) as ImageView?
                                    if (img_head != null) {
                                        missingId = R.id.price_text
                                        val price_text = b_2.i(R.id.price_text, root) as TextView?
                                        if (price_text != null) {
                                            missingId = R.id.title
                                            if ((b_2.i(R.id.title, root) as OutlineTextView?) != null) {
                                                // The ScrollView cast comes after all eight children
                                                // resolved. So a root of the wrong class surfaces
                                                // only once every ID exists.
                                                root as ScrollView
                                                return PremiumBinding(btn_buy2, btn_close4, btn_restore, img_head, price_text)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first of the eight IDs, from btn_buy to title, that came back null.
                val missingId10 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId10")
            }
            9 -> {
                // Mode 9 resolves eleven root IDs for a TranslateBinding whose root must be a
                // FrameLayout. Here input_field must be an EditText.
                val root = fragment.requireView()
                missingId = R.id.btn_clear
                val btn_clear = b_2.i(R.id.btn_clear, root) as ImageView?
                if (btn_clear != null) {
                    missingId = R.id.btn_paste
                    val btn_paste = b_2.i(R.id.btn_paste, root) as ImageView?
                    if (btn_paste != null) {
                        missingId = R.id.btn_send
                        val btn_send = b_2.i(R.id.btn_send, root) as PulseFloatingButton?
                        if (btn_send != null) {
                            missingId = R.id.btn_voice
                            val btn_voice2 = b_2.i(R.id.btn_voice, root) as ImageView?
                            if (btn_voice2 != null) {
                                missingId = R.id.constraintLayout
                                if ((b_2.i(R.id.constraintLayout, root) as ConstraintLayout?) != null) {
                                    missingId = R.id.country_icon
                                    // country_icon must be a material ShapeableImageView, both
                                    // here and in mode 10.
                                    val country_icon = b_2.i(R.id.country_icon, root) as ShapeableImageView?
                                    if (country_icon != null) {
                                        missingId = R.id.divider
                                        // divider is accepted as any view class and passed on as a
                                        // plain view.
                                        val divider = b_2.i(R.id.divider, root)
                                        if (divider != null) {
                                            missingId = R.id.gl_vert_50
                                            if ((b_2.i(R.id.gl_vert_50, root) as Guideline?) != null) {
                                                missingId = R.id.input_field
                                                val input_field = b_2.i(R.id.input_field, root) as EditText?
                                                if (input_field != null) {
                                                    missingId = R.id.input_scroll
                                                    if ((b_2.i(R.id.input_scroll, root) as ScrollView?) != null) {
                                                        missingId = R.id.lang_name
                                                        val lang_name = b_2.i(R.id.lang_name, root) as TextView?
                                                        if (lang_name != null) {
                                                            val layout = root as FrameLayout
                                                            // Reached once all eleven IDs resolved. The
                                                            // FrameLayout cast is the last check before the
                                                            // binding is built.
                                                            return TranslateBinding(layout, btn_clear, btn_paste, btn_send, btn_voice2, country_icon, divider, input_field, lang_name)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first null among the eleven IDs, from btn_clear through lang_name.
                val missingId11 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId11")
            }
            10 -> {
                // Mode 10 resolves eleven IDs for a TranslateResultBinding, with btn_clear being
                // the first.
                val root = fragment.requireView()
                missingId = R.id.btn_clear
                val btn_clear2 = b_2.i(R.id.btn_clear, root) as ImageView?
                if (btn_clear2 != null) {
                    missingId = R.id.btn_copy
                    val btn_copy = b_2.i(R.id.btn_copy, root) as ImageView?
                    if (btn_copy != null) {
                        missingId = R.id.btn_maximize
                        val btn_maximize = b_2.i(R.id.btn_maximize, root) as ImageView?
                        if (btn_maximize != null) {
                            missingId = R.id.btn_play_sound
                            val btn_play_sound = b_2.i(R.id.btn_play_sound, root) as ImageView?
                            if (btn_play_sound != null) {
                                missingId = R.id.btn_share
                                val btn_share = b_2.i(R.id.btn_share, root) as ImageView?
                                if (btn_share != null) {
                                    // The root cast sits midway through the chain. With a root
                                    // that is not a ConstraintLayout, a missing button among the
                                    // first five still produces the NullPointerException. A full
                                    // set of buttons produces ClassCastException instead.
                                    root as ConstraintLayout
                                    missingId = R.id.country_icon
                                    val country_icon2 = b_2.i(R.id.country_icon, root) as ShapeableImageView?
                                    if (country_icon2 != null) {
                                        missingId = R.id.divider
                                        val divider2 = b_2.i(R.id.divider, root)
                                        if (divider2 != null) {
                                            missingId = R.id.gl_vert_50
                                            if ((b_2.i(R.id.gl_vert_50, root) as Guideline?) != null) {
                                                missingId = R.id.input_scroll
                                                if ((b_2.i(R.id.input_scroll, root) as ScrollView?) != null) {
                                                    missingId = R.id.lang_name
                                                    val lang_name2 = b_2.i(R.id.lang_name, root) as TextView?
                                                    if (lang_name2 != null) {
                                                        // output_field is a TextView in this layout. In the
                                                        // else branch the same ID must be a
                                                        // FragmentContainerView.
                                                        missingId = R.id.output_field
                                                        val output_field = b_2.i(R.id.output_field, root) as TextView?
                                                        if (output_field != null) {
                                                            // Reached after the ConstraintLayout cast and all
                                                            // eleven lookups succeeded.
                                                            return TranslateResultBinding(btn_clear2, btn_copy, btn_maximize, btn_play_sound, btn_share, country_icon2, divider2, lang_name2, output_field)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first null among the eleven IDs of mode 10.
                val missingId12 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId12")
            }
            else -> {
                // The default branch builds a TranslatorScreenBinding with a LinearLayout root. It
                // resolves the ad_native_small include child by child between the root-level
                // checks.
                val root = fragment.requireView()
                missingId = R.id.ad_banner
                val ad_banner3 = b_2.i(R.id.ad_banner, root) as AdBannerView?
                if (ad_banner3 != null) {
                    missingId = R.id.ad_native
                    val ad_native5 = b_2.i(R.id.ad_native, root)
                    if (ad_native5 != null) {
                        val nativeAdBinding4 = NativeAdBinding.bindNativeAd(ad_native5)
                        missingId = R.id.ad_native_small
                        val ad_native_small2 = b_2.i(R.id.ad_native_small, root)
                        if (ad_native_small2 != null) {
                            // The small ad's own views are looked up inside the small ad view.
                            var compactAdLayoutBinding: CompactAdLayoutBinding? = null
                            missingId = R.id.ad_view
                            // ad_view must be the Google Mobile Ads NativeAdView class, found
                            // inside the small-ad view.
                            val ad_view3 = b_2.i(R.id.ad_view, ad_native_small2) as NativeAdView?
                            if (ad_view3 != null) {
                                missingId = R.id.body
                                val body = b_2.i(R.id.body, ad_native_small2) as TextView?
                                if (body != null) {
                                    missingId = R.id.btn_action
                                    val btn_action = b_2.i(R.id.btn_action, ad_native_small2) as MaterialButton?
                                    if (btn_action != null) {
                                        missingId = R.id.headline
                                        val headline = b_2.i(R.id.headline, ad_native_small2) as TextView?
                                        if (headline != null) {
                                            missingId = R.id.icon
                                            val icon = b_2.i(R.id.icon, ad_native_small2) as ShapeableImageView?
                                            if (icon != null) {
                                                missingId = R.id.mark_ad
                                                if ((b_2.i(R.id.mark_ad, ad_native_small2) as TextView?) != null) {
                                                    missingId = R.id.mark_gplay
                                                    val mark_gplay = b_2.i(R.id.mark_gplay, ad_native_small2) as ImageView?
                                                    if (mark_gplay != null) {
                                                        // A small-ad root of any class other than CardView
                                                        // throws ClassCastException here, after all seven
                                                        // children resolved.
                                                        val card = ad_native_small2 as CardView
                                                        compactAdLayoutBinding = CompactAdLayoutBinding(card, ad_view3, body, btn_action, headline, icon, mark_gplay)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (compactAdLayoutBinding == null) {
                                // missingId here is one of the seven small-ad child IDs, and its
                                // name comes from the small-ad view's resources. After this check,
                                // compactAdLayoutBinding is known to be non-null.
                                val missingId14 = ad_native_small2.resources.getResourceName(missingId)
                                throw NullPointerException("Missing required view with ID: $missingId14")
                            }

                            missingId = R.id.input_field
                            // Both input_field and output_field must be FragmentContainerView
                            // instances here. Modes 9 and 10 require EditText and TextView under
                            // these IDs.
                            val input_field2 = b_2.i(R.id.input_field, root) as FragmentContainerView?
                            if (input_field2 != null) {
                                missingId = R.id.lang_selector
                                val lang_selector2 = b_2.i(R.id.lang_selector, root)
                                if (lang_selector2 != null) {
                                    // lang_selector is converted with bindSwapRow, as in mode 2.
                                    val languagePairBinding = LanguagePairBinding.bindSwapRow(lang_selector2)

                                    missingId = R.id.output_field
                                    val output_field2 = b_2.i(R.id.output_field, root) as FragmentContainerView?
                                    if (output_field2 != null) {
                                        missingId = R.id.toolbar
                                        val toolbar5 = b_2.i(R.id.toolbar, root)
                                        if (toolbar5 != null) {
                                            // The toolbar goes through
                                            // InputBarBinding.bindNoAdsToolbar, as in mode 6.
                                            val toolbarBinding5 = InputBarBinding.bindNoAdsToolbar(toolbar5)

                                            val layout = root as LinearLayout
                                            return TranslatorScreenBinding(layout, nativeAdBinding4, compactAdLayoutBinding, languagePairBinding, output_field2, toolbarBinding5)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Covers root-level failures only. Small-ad failures have already thrown above.
                val missingId13 = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $missingId13")
            }
        }
    }

    /**
     * Any mode other than 3 casts the argument to Fragment and returns what bind builds. A
     * non-Fragment argument throws ClassCastException, and bind's IllegalStateException,
     * ClassCastException or missing-view NullPointerException propagates to the caller.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        3 -> {
            // The cast is the only effect. A null or non-RectF argument throws, otherwise Unit is
            // returned and the RectF is left untouched.
            p1 as RectF
            Unit
        }
        else -> bind(p1 as Fragment)
    }

    companion object {
        // Mode 3 accepts a RectF and does nothing with it.
        @JvmField
        val RECT_CALLBACK = FragmentBinder(3)
    }
}
