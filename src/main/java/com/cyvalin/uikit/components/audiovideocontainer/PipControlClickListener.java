/*
 * Routes a view click to one of three static PipLayoutManager handlers, chosen by the integer
 * fixed at construction. One listener class can therefore serve several controls, with one
 * instance per control and a different code for each.
 */
package com.cyvalin.uikit.components.audiovideocontainer;

import android.view.View;

public final class PipControlClickListener implements View.OnClickListener
{

    public final PipLayoutManager pipLayoutManager;
    public final int switcher;

    public PipControlClickListener(PipLayoutManager pipLayoutManager, int i)
    {
        this.switcher = i;
        this.pipLayoutManager = pipLayoutManager;
    }

    @Override
    public final void onClick(View view)
    {
        // The switcher selects which layout manager handler receives the click
        switch(this.switcher)
        {
            case 0:
                PipLayoutManager.onFirstViewClick(this.pipLayoutManager, view);
                break;
            case 1:
                PipLayoutManager.onSecondViewClick(this.pipLayoutManager, view);
                break;
            // Any value other than 0 or 1, including negatives, falls through to the third
            // handler.
            default:
                PipLayoutManager.onOtherViewClick(this.pipLayoutManager, view);
                break;
        }
    }
}
