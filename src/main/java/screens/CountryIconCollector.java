package screens;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.LanguageItemBinding;

import icons.CountryIconKt;

import model.Language;

/**
 * Coroutine body run once per emitted language; it fills the item's name and country icon.
 */
public final class CountryIconCollector extends r7.h_2 implements x7.e_2 {
    public Object value;
    public final LanguagePickerFragment fragment;
    public final LanguageItemBinding binding;

    public CountryIconCollector(p7.e_2 continuation, LanguagePickerFragment languagePickerFragment, LanguageItemBinding languageItemBinding) {
        super(2, continuation);
        this.fragment = languagePickerFragment;
        this.binding = languageItemBinding;
    }

    @Override
    public final p7.e_2 create(Object obj, p7.e_2 continuation) {
        CountryIconCollector languageListCollector = new CountryIconCollector(continuation, this.fragment, this.binding);
        // The emitted language is kept in value so invokeSuspend can read it.
        languageListCollector.value = obj;
        return languageListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountryIconCollector) create(obj, (p7.e_2) obj2)).invokeSuspend(l7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        l6.b_2.u(value);
        Language language = (Language) this.value;
        // Emissions can arrive after the fragment's view is gone; skip them so the binding's views
        // are not touched.
        if (this.fragment.getView() == null) {
            return l7.w_2.a;
        }
        LanguageItemBinding binding = this.binding;
        binding.displayName.setText(language.name);
        ShapeableImageView countryIcon = binding.countryIcon;
        w7.a_2.l(countryIcon, "binding.countryIcon");
        CountryIconKt.loadCountryIcon(countryIcon, language);
        return l7.w_2.a;
    }
}
