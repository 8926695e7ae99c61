// Stands in for com.rd.PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry
// here serves. The app only inflates it from layouts and shows or hides it, so it is a plain View
// that draws nothing.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
