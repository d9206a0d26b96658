/*
 * A compound menu entry that inflates view_menu_item into itself, lays the icon and text out
 * horizontally and centred, and acts as a clickable, focusable row with the theme's selectable
 * background. Its icon and label come from the menuItemView styleable attributes set in XML.
 */
package ua.selleria.ui.screen.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import translator.voice.language.translate.speak.R;

import styleable.Styleables;

public final class MenuItemView extends LinearLayout {

  public MenuItemView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    inflate(context, R.layout.view_menu_item, this);

    ImageView imageView = findViewById(R.id.icon);
    TextView textView = findViewById(R.id.text);

    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);

    setClickable(true);
    setFocusable(true);
    int verticalPadding = getResources().getDimensionPixelSize(R.dimen.padding_small);
    // Only the top and bottom padding are replaced; left and right padding from XML are kept.
    setPadding(getPaddingLeft(), verticalPadding, getPaddingRight(), verticalPadding);

    TypedValue outValue = new TypedValue();
    // With resolveRefs true, resourceId holds the drawable behind the theme attribute.
    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
    setBackgroundResource(outValue.resourceId);

    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.menuItemView, 0, 0);
    // Indexes 0 and 1 are positions in Styleables.menuItemView; an attribute left unset gives a
    // null drawable or null text.
    imageView.setImageDrawable(typedArray.getDrawable(0));
    textView.setText(typedArray.getString(1));
    // The TypedArray must not be read after recycle, so both values are taken first.
    typedArray.recycle();
  }
}
