package unnamed;

import android.content.Context;
import android.support.annotation.RestrictTo;

/**
 * Restricted to the library group, so it is not public API.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class CheckableHostView extends je {

    public CheckableHostView(Context paramContext, cz paramMenuBuilder,
                             it_2 paramMenuItemImpl) {
        super(paramContext, paramMenuBuilder, paramMenuItemImpl);
    }

    // The cast below throws ClassCastException unless t() returns an iq.
    @Override
    public void a(boolean paramBoolean) {
        super.a(paramBoolean);
        // Propagate the change to the parent menu as well
        ((iq) t()).a(paramBoolean);
    }
}
