package app.di;

import Ga.D_2;
import Ga.n_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Y_2;

import app.viewmodel.PendingDownloadsViewModel;

/**
 * Always resolves PendingDownloadsViewModel, whatever owner it is given; qualifier and parameters
 * are forwarded unchanged and may be null.
 */
public final class ViewModelLazyInitializer extends n_2 implements Fa.a_2 {
   final Y_2 owner;
   final Gc.a_2 qualifier;
   final Fa.a_2 parameters;

   public ViewModelLazyInitializer(Y_2 owner, Gc.a_2 qualifier, Fa.a_2 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      Y_2 viewModelOwner = this.owner;
      Gc.a_2 viewModelQualifier = this.qualifier;
      Fa.a_2 viewModelParameters = this.parameters;
      return wc.a_2.b(viewModelOwner, D_2.b(PendingDownloadsViewModel.class), viewModelQualifier, viewModelParameters);
   }
}
