// Stand-in for PickImage (com.github.jrvansuita:PickImage), which no registry here serves: only the members the app calls.
package com.vansuita.pickimage.bundle;

import java.io.Serializable;

/** Options of the picker; this stand-in has none beyond the defaults (pick one image). */
public class PickSetup implements Serializable {
    private static final long serialVersionUID = 1L;

    public PickSetup() {
    }
}
