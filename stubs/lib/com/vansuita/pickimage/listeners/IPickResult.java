// Stand-in for PickImage (com.github.jrvansuita:PickImage), which no registry here serves: only the members the app calls.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

/** Implemented by the activity that shows the picker; gets the result on the main thread. */
public interface IPickResult {
    void onPickResult(PickResult r);
}
