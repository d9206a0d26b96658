// Stand-in for androidx.viewbinding:viewbinding's ViewBinding, which the registry does not serve:
// the type that view-binding classes implement and that viewbindingpropertydelegate binds.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
