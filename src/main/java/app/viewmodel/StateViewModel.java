/*
 * A ViewModel holding one private MutableLiveData that starts with no value.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
   private final MutableLiveData state = new MutableLiveData();
}
